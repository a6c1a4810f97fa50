/*
 * Tests files against one of several name rules, fixed per instance by the mode passed to the
 * constructor, so each backup or restore step can list only the files it handles.
 */
package app.backup2;

import kotlin.io.FilesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileFilter;

public final class BackupFileFilter implements FileFilter {
    public final int mode;

    public BackupFileFilter(int mode) {
        this.mode = mode;
    }

    // Modes: 0 "tfi" files, 1 Room database files, 2 "zip" files, 3 Realm files, otherwise regular "tfi" files.
    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        // Modes 0 and 2 compare the text after the last dot, ignoring case, so "a.TFI" passes but
        // a name with no dot does not. Unlike the default branch, they do not check isFile, so a
        // directory named "x.tfi" also passes.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNull(file);
                return FilesKt.getExtension(file).equalsIgnoreCase("tfi");
            case 1: {
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // The prefix test is case-sensitive and also matches any longer name that begins
                // with "tsensor-db".
                return StringsKt.startsWith(name, "tsensor-db", false);
            }
            case 2:
                Intrinsics.checkNotNull(file);
                return FilesKt.getExtension(file).equalsIgnoreCase("zip");
            case 3: {
                boolean isMainRealm = Intrinsics.areEqual(file.getName(), "default.realm");
                boolean accepted = true;
                if (!isMainRealm) {
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    // Besides the exact name "default.realm", names starting with "default.realm."
                    // in any case, or exactly ".realm.temp", are accepted.
                    if (!StringsKt.startsWith(name, "default.realm.", true) && !Intrinsics.areEqual(file.getName(), ".realm.temp")) {
                        accepted = false;
                    }
                }
                return accepted;
            }
            default:
                return file.isFile() && FilesKt.getExtension(file).equalsIgnoreCase("tfi");
        }
    }
}
