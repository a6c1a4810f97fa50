/*
 * Value object holding a status code and a non-null response body, compared and hashed on both
 * fields.
 */
package app.diagnostics2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UploadResult {
    public final int statusCode;
    public final String body;

    public UploadResult(String body, int statusCode) {
        // A null body throws here, so every instance has a body that hashCode and toString can use
        // without checks.
        Intrinsics.checkNotNullParameter(body, "body");
        this.statusCode = statusCode;
        this.body = body;
    }

    public final int hashCode() {
        return this.body.hashCode() + (Integer.hashCode(this.statusCode) * 31);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UploadResult) || this.statusCode != ((UploadResult) obj).statusCode || !Intrinsics.areEqual(this.body, ((UploadResult) obj).body)) {
                return false;
            }
        }
        return true;
    }

    public final String toString() {
        // Prints at most 200 characters of the body. A 250-character body shows its first 200
        // followed by the truncation marker, while a body of exactly 200 characters prints in full
        // with no marker.
        return "UploadResult(statusCode=" + this.statusCode + ", body=" + StringsKt.take(this.body, 200) + (this.body.length() > 200 ? "\u2026(truncated)" : "") + ")";
    }
}
