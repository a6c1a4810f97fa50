/*
 * Describes the outcome of a token request: the token or null, an attempt count, a non-null path,
 * an optional throwable and a non-null message. Equality and hashing cover all five fields.
 */
package app.fcm.token;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class TokenResult {
    public final String token;
    public final int attempts;
    public final String path;
    public final Throwable error;
    public final String message;

    public TokenResult(String token, int attempts, String path, Throwable error, String message) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(message, "message");
        this.token = token;
        this.attempts = attempts;
        this.path = path;
        this.error = error;
        this.message = message;
    }

    // Bit 16 of the mask selects the default empty message.
    public TokenResult(int attempts, int mask, String token, String path, String message) {
        // Always leaves error null and takes its arguments in a different order from the main
        // constructor. For example, mask 16 with message "x" stores an empty message.
        this(token, attempts, path, null, (mask & 16) != 0 ? "" : message);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TokenResult)) return false;

        TokenResult that = (TokenResult) other;

        if (!Objects.equals(token, that.token)) return false;
        if (attempts != that.attempts) return false;
        if (!Objects.equals(path, that.path)) return false;
        // Throwable does not override equals, so two results are equal here only when they hold
        // the same exception instance or both hold none.
        if (!Objects.equals(error, that.error)) return false;
        return Objects.equals(message, that.message);
    }

    @Override
    public int hashCode() {
        int result = token == null ? 0 : token.hashCode();
        result = 31 * result + Integer.hashCode(attempts);
        result = 31 * result + path.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + message.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TokenResult(token=" + token + ", attempts=" + attempts + ", path=" + path + ", error=" + error + ", message=" + message + ")";
    }
}
