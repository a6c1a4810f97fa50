/*
 * Outgoing body built from a string and a media type. The constructor encodes the text once, using
 * the media type's charset or UTF-8 when it names none. The stored bytes then serve both getBytes
 * and the content length.
 */
package http.content;

import kotlin.jvm.internal.Intrinsics;

import encoding.EncoderSupport;

import mime.ContentTypeCharsets;

import net.norvilor.MediaType;

import text.StringBytes;
import text.StringUtils;
import text.TextCharsets;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

public final class TextContent extends ByteArrayContent {
    public final byte[] bytes;
    public final MediaType contentType;
    public final String text;

    public TextContent(final String text, final MediaType contentType) {
        super();
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.text = text;
        this.contentType = contentType;
        // This must run after contentType is assigned, because getContentType reads that field;
        // earlier it would hand null to charsetOf.
        Charset detected = ContentTypeCharsets.charsetOf(this.getContentType());
        Charset charset = detected;
        if (detected == null) {
            charset = TextCharsets.UTF_8;
        }

        final byte[] bytes;
        // UTF-8 uses the direct string conversion; any other charset is encoded through a fresh
        // CharsetEncoder.
        if (Intrinsics.areEqual(charset, TextCharsets.UTF_8)) {
            bytes = StringBytes.toUtf8Bytes(this.text);
        } else {
            final CharsetEncoder encoder = charset.newEncoder();
            Intrinsics.checkNotNullExpressionValue(encoder, "newEncoder(...)");
            bytes = EncoderSupport.encode(encoder, this.text, this.text.length());
        }

        this.bytes = bytes;
    }

    @Override
    public Long getContentLength() {
        // Counts encoded bytes, not characters: "é" is one character but two bytes in UTF-8.
        return (long) this.bytes.length;
    }

    @Override
    public MediaType getContentType() {
        return this.contentType;
    }

    @Override
    public byte[] getBytes() {
        // Returns the stored array itself, so any change a caller makes alters this body.
        return this.bytes;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("TextContent[");
        builder.append(this.contentType);
        builder.append("] \"");
        builder.append(StringUtils.take(this.text, 30));
        builder.append('\"');
        return builder.toString();
    }
}
