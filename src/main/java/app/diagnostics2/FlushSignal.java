/*
 * Immutable value that pairs a DiagnosticsMode with an optional flag string and a force switch,
 * and is compared field by field.
 */
package app.diagnostics2;

import kotlin.jvm.internal.Intrinsics;

import app.diagnostics.DiagnosticsMode;

public final class FlushSignal {
    public final DiagnosticsMode kind;
    public final boolean force;
    public final String flag;

    public FlushSignal(DiagnosticsMode kind, String flag, boolean force) {
        this.kind = kind;
        this.flag = flag;
        this.force = force;
    }

    /**
     * Example: with a null flag and force true the hash is kind.hashCode() * 961 + 1231, because
     * Boolean.hashCode gives 1231 for true and 1237 for false.
     */
    public final int hashCode() {
        int result = this.kind.hashCode() * 31;
        return Boolean.hashCode(this.force) + ((result + (this.flag == null ? 0 : this.flag.hashCode())) * 31);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // kind is compared by reference, while flag uses null-tolerant equality.
            if (!(obj instanceof FlushSignal) || this.kind != ((FlushSignal) obj).kind || !Intrinsics.areEqual(this.flag, ((FlushSignal) obj).flag) || this.force != ((FlushSignal) obj).force) {
                return false;
            }
        }
        return true;
    }

    public final String toString() {
        return "FlushSignal(kind=" + this.kind + ", flag=" + this.flag + ", force=" + this.force + ")";
    }
}
