/*
 * Encodes the JSON array separators "[", "]" and "," into bytes once for a given charset. Output
 * code can then reuse the bytes without encoding them again.
 */
package app.json;

import app.internal.Intrinsics;

import app.text.Charsets;
import app.text.StringBytes;
import app.text.TextEncoding;

import java.nio.charset.Charset;

public final class JsonSeparatorBytes {
    public final byte[] openBracketBytes;
    public final byte[] closeBracketBytes;
    public final byte[] commaBytes;

    public JsonSeparatorBytes(Charset charset) {
        Intrinsics.checkNotNullParameter(charset, "charset");
        // UTF-8 is converted directly. Any other charset goes through its own newly made encoder
        // for each symbol, so no encoder state passes from one symbol to the next.
        byte[] encodeToByteArray = charset.equals(Charsets.UTF_8) ? StringBytes.toByteArray("[") : TextEncoding.encode(charset.newEncoder(), "[", 1);
        this.openBracketBytes = encodeToByteArray;
        byte[] encodeToByteArray2 = charset.equals(Charsets.UTF_8) ? StringBytes.toByteArray("]") : TextEncoding.encode(charset.newEncoder(), "]", 1);
        this.closeBracketBytes = encodeToByteArray2;
        byte[] encodeToByteArray3 = charset.equals(Charsets.UTF_8) ? StringBytes.toByteArray(",") : TextEncoding.encode(charset.newEncoder(), ",", 1);
        this.commaBytes = encodeToByteArray3;
    }
}
