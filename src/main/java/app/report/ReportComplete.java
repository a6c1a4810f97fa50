/*
 * A success result of report generation, placed in the UserError hierarchy with a null user
 * message. It holds the written file, the start and end minutes and the number of readings
 * written. Equality and hash use all four fields. A null file hashes as 0 and equals only another
 * null file.
 */
package app.report;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ReportComplete extends UserError {
    public final File file;
    public final int startMinute;
    public final int endMinute;
    public final int readingsWritten;

    public ReportComplete(File file, int startMinute, int endMinute, int readingsWritten) {
        super(null);
        this.file = file;
        this.startMinute = startMinute;
        this.endMinute = endMinute;
        this.readingsWritten = readingsWritten;
    }

    @Override
    public final String toString() {
        return "Complete(file=" + this.file + ", startMinute=" + this.startMinute + ", endMinute=" + this.endMinute + ", readingsWritten=" + this.readingsWritten + ")";
    }

    @Override
    public final int hashCode() {
        File file = this.file;
        // Example: file null, start 1, end 2, readings 3 gives ((0 + 1) * 31 + 2) * 31 + 3 = 1026.
        return Integer.hashCode(this.readingsWritten) + (Integer.hashCode(this.endMinute) + (Integer.hashCode(this.startMinute) + (file == null ? 0 : file.hashCode()) * 31) * 31) * 31;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportComplete reportComplete)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.file, reportComplete.file)) {
            return false;
        }
        // The three int fields are compared only after the file matches; the order affects speed,
        // not the result.
        if (this.startMinute != reportComplete.startMinute) {
            return false;
        }
        if (this.endMinute != reportComplete.endMinute) {
            return false;
        }
        if (this.readingsWritten != reportComplete.readingsWritten) {
            return false;
        }
        return true;
    }
}
