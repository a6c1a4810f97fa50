/*
 * Outgoing body backed by a Payload with an explicit media type. Its content length is always
 * null, and its media type is exactly the one passed in.
 */
package http.content;

import app.json.Payload;
import net.norvilor.MediaType;

public final class ChannelContent extends OutgoingContent {
    public final Payload channel;
    public final MediaType contentType;

    public ChannelContent(final Payload channel, final MediaType contentType) {
        this.channel = channel;
        this.contentType = contentType;
    }

    @Override
    public final Long getContentLength() {
        return null;
    }

    @Override
    public final MediaType getContentType() {
        return this.contentType;
    }
}
