package app.backup2;

import M7.k_2;

import P7.l_2;

import e9.s_2;

import java.io.File;
import java.io.FileFilter;

public final class BackupFileFilter implements FileFilter {
    public final int mode;

    public BackupFileFilter(int i) {
        this.mode = i;
    }

    // Modes: 0 "tfi" files, 1 Room database files, 2 "zip" files, 3 Realm files, otherwise regular "tfi" files.
    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        switch (this.mode) {
            case 0:
                l_2.b(file);
                // Mode 0 matches the extension without caring about case and also accepts
                // directories, unlike the default mode, which accepts regular files only.
                return k_2.F0(file).equalsIgnoreCase("tfi");
            case 1: {
                String name = file.getName();
                l_2.d(name, "getName(...)");
                return s_2.n0(name, "tsensor-db", false);
            }
            case 2:
                l_2.b(file);
                return k_2.F0(file).equalsIgnoreCase("zip");
            case 3: {
                boolean isMainRealm = l_2.a(file.getName(), "default.realm");
                boolean z = true;
                if (!isMainRealm) {
                    String name = file.getName();
                    l_2.d(name, "getName(...)");
                    // The exact name ".realm.temp" is accepted as well as the main Realm file and
                    // any file whose name begins with "default.realm.".
                    if (!s_2.n0(name, "default.realm.", true) && !l_2.a(file.getName(), ".realm.temp")) {
                        z = false;
                    }
                }
                return z;
            }
            default:
                return file.isFile() && k_2.F0(file).equalsIgnoreCase("tfi");
        }
    }
}
