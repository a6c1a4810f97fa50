/*
 * Stateless singleton created at class load; it does not extend OutgoingContent.
 */
package http.content;

public final class EmptyContent {
    public static final EmptyContent INSTANCE;

    static {
        INSTANCE = new EmptyContent();
    }
}
