/*
 * Base for outgoing bodies. Subclasses report a length, which may be null; content type defaults
 * to null and headers default to the empty set.
 */
package http.content;

import net.norvilor.EmptyHeaderSet;
import net.norvilor.HeaderSet;
import net.norvilor.MediaType;

public abstract class OutgoingContent {
    public abstract Long getContentLength();

    public MediaType getContentType() {
        return null;
    }

    public HeaderSet getHeaders() {
        HeaderSet.Companion.getClass();
        return EmptyHeaderSet.INSTANCE;
    }
}
