/*
 * The continuation for the static JsonParser.parseInternal. Its fields can hold the separator
 * bytes, value, writer, serializer, charset and output channel between suspensions. On resume it
 * marks the label and calls parseInternal again with the owning parser, null arguments, and
 * itself.
 */
package app.json;

import app.coroutines.ContinuationImpl;

import io.ktor.utils.io.s_2;

import java.nio.charset.Charset;

import app.serial.TokenResult;

public final class SerializeContinuation extends ContinuationImpl {
    public JsonSeparatorBytes separators;
    public Object result;
    public int label;
    public Object value;
    public Object writer;
    public TokenResult serializer;
    public Charset charset;
    public s_2 channel;
    /**
     * The parser passed as the first argument of parseInternal when the call resumes.
     */
    public final JsonParser owner;

    public SerializeContinuation(JsonParser jsonParser, ContinuationImpl aVar) {
        super(aVar);
        this.owner = jsonParser;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return JsonParser.parseInternal(this.owner, null, null, null, null, this);
    }
}
