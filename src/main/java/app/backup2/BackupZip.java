package app.backup2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/** Zips a folder tree into one file and unzips it again (P2.F_2.y0 and P2.GattResultCallback.unzip), and one file into a zip (FileUtils.zip). */
public final class BackupZip {
    private BackupZip() {
    }

    /** Writes every file under dir into zip, named by its path relative to dir. */
    public static void zipFolder(File dir, File zip) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            add(out, dir, "");
        }
    }

    private static void add(ZipOutputStream out, File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IOException("Cannot list " + dir.getAbsolutePath());
        }
        for (File file : files) {
            String name = prefix + file.getName();
            if (file.isDirectory()) {
                out.putNextEntry(new ZipEntry(name + "/"));
                out.closeEntry();
                add(out, file, name + "/");
            } else {
                out.putNextEntry(new ZipEntry(name));
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, out);
                }
                out.closeEntry();
            }
        }
    }

    /** Writes the one file at source into a zip at target, under its own name (the report's zip). */
    public static void zip(String source, String target) throws IOException {
        File file = new File(source);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(target)); InputStream in = new FileInputStream(file)) {
            out.putNextEntry(new ZipEntry(file.getName()));
            copy(in, out);
            out.closeEntry();
        }
    }

    /** Extracts zip into dir; a corrupt archive or an entry that would land outside dir is an error. */
    public static void unzip(File zip, File dir) throws IOException {
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipFile zipFile = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(dir, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) {
                    throw new IOException("Bad zip entry: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    target.getParentFile().mkdirs();
                    try (InputStream in = zipFile.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                        copy(in, out);
                    }
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
