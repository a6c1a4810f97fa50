/*
 * Outgoing body whose contents are read from a ByteReadChannel.
 */
package http.content;

import io.ktor.utils.io.ByteReadChannel;

public abstract class ChannelBodyContent extends OutgoingContent {
    public abstract ByteReadChannel getChannel();
}
