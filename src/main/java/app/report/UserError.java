/*
 * Base error carrying a user-facing message; getDebug returns null unless a subclass overrides it.
 */
package app.report;

public abstract class UserError {

    public final String userMessage;

    public String getUserMessage() {
        return this.userMessage;
    }

    public String getDebug() {
        return null;
    }

    public UserError(String userMessage) {
        this.userMessage = userMessage;
    }
}
