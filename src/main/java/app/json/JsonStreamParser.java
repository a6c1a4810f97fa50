/*
 * A coroutine body that turns a byte channel into a JsonFlow of decoded values. It wraps the
 * channel in an input adapter and looks up a serializer from the params' module and the resolved
 * stream config. It feeds the adapter into a lexer and chooses a streaming decoder from the first
 * token. k makes a fresh copy bound to a new continuation, and invoke runs that copy with Unit as
 * its input.
 */
package app.json;

import app.internal.Intrinsics;

import app.coroutines.SuspendLambda;
import app.scope.CoroutineScope;

import io.ktor.utils.io.q_2;
import io.ktor.utils.io.jvm.javaio.e;
import io.ktor.utils.io.jvm.javaio.i;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.sensor4.SensorBridge;

import app.result.LazyValue;
import app.result.ResultKt;
import app.result.UnknownStateException;

import app.json.core.JsonDecodeParams;
import app.json.core.FormatMode;
import app.json.lexer.ArrayWrappedDecoder;
import app.json.lexer.JsonLexer;
import app.json.lexer.WhitespaceDecoder;

import app.io.StreamConfig;
import app.coroutines.Continuation;
import app.json.serial.JsonSerializers;
import app.serial.TokenResult;
import app.ui.compose.ComposeSupport;
import app.flow.JsonFlow;
import app.util.JsonFlowBuilder;

public final class JsonStreamParser extends SuspendLambda implements Function2 {
    public final q_2 channel;
    public final StreamConfig streamConfig;
    public final JsonDecodeParams params;

    public JsonStreamParser(q_2 channel, StreamConfig streamConfig, JsonDecodeParams jsonDecodeParams, Continuation continuation) {
        super(2, continuation);
        this.channel = channel;
        this.streamConfig = streamConfig;
        this.params = jsonDecodeParams;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((JsonStreamParser) k((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        return new JsonStreamParser(this.channel, this.streamConfig, this.params, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in on entry is thrown here before any work is done.
        ResultKt.throwOnFailure(obj);
        LazyValue adapterLogger = e.a;
        q_2 channel = this.channel;
        Intrinsics.checkNotNullParameter(channel, "<this>");
        i inputAdapter = new i(null, channel);
        StreamConfig streamConfig = ComposeSupport.withResolvedType(this.streamConfig);
        JsonDecodeParams params = this.params;
        TokenResult serializer = JsonSerializers.serializerFor(params.serializersModule, streamConfig);
        SensorBridge reader = new SensorBridge(inputAdapter);
        // The lexer reads through a buffer of 16384 chars.
        JsonLexer lexer = new JsonLexer(reader, new char[16384]);
        // token 8 opens a JSON array
        FormatMode s;
        // The array token is consumed so the decoder starts at the first element. In the other
        // case nothing is consumed, so the first value is still there to read.
        if (lexer.peek() == 8) {
            lexer.consume((byte) 8);
            s = FormatMode.ARRAY_WRAPPED;
        } else {
            s = FormatMode.WHITESPACE_SEPARATED;
        }
        int ordinal = s.ordinal();
        Object streamingDecoder;
        // Ordinal 0 selects the whitespace decoder and ordinal 1 the array decoder. Ordinal 2 and
        // any other value throw.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new UnknownStateException(0);
                }
                throw new IllegalStateException("AbstractJsonLexer.determineFormat must be called beforehand.");
            }
            streamingDecoder = new ArrayWrappedDecoder(params, lexer, serializer);
        } else {
            streamingDecoder = new WhitespaceDecoder(params, lexer, serializer);
        }
        // The chosen decoder is wrapped and returned as the coroutine's result.
        JsonFlowBuilder deserializer = new JsonFlowBuilder(4, streamingDecoder);
        return new JsonFlow(deserializer);
    }
}
