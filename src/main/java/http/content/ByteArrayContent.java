/*
 * Outgoing body whose full contents are available as one byte array.
 */
package http.content;

public abstract class ByteArrayContent extends OutgoingContent {
    public abstract byte[] getBytes();
}
