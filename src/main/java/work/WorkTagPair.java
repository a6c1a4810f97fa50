/*
 * Pairs a tag with a work spec id in two final fields, each checked for null on construction.
 */
package work;

import runtime.Intrinsics;

public final class WorkTagPair {
    public final String tag;
    public final String workSpecId;

    public WorkTagPair(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(str2, "workSpecId");
        this.tag = str;
        this.workSpecId = str2;
    }
}
