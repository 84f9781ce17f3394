/*
 * Works on one cache directory: it lists the files, reads the integer version stored in a file,
 * and deletes a file. Each version is plain decimal text, so a caller can compare it with
 * VersionSource.
 */
package app.storage;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A directory of cached files, each holding the version it was written at as text.
 */
public final class FileCache {
    public final File dir;
    public final VersionSource versionSource;

    public FileCache(File dir, VersionSource versionSource) {
        this.dir = dir;
        this.versionSource = versionSource;
    }

    /** The files in the directory; none when it does not exist. */
    public List<File> listFiles() {
        // File.listFiles returns null for a missing directory, a path that is not a directory or
        // an I/O error, and all of these become an empty list.
        File[] files = dir.listFiles();
        return files == null ? Collections.<File>emptyList() : Arrays.asList(files);
    }

    /**
     * The version written in the file; -1 when it cannot be read or is no number. With trim,
     * white space around the number (as a final line break) is ignored.
     */
    public static int readVersion(File file, boolean trim) {
        // The whole file is read at once. A missing file has length 0, and FileInputStream then
        // throws FileNotFoundException, which gives -1.
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
            String text = new String(bytes, StandardCharsets.UTF_8);
            // Text "7\n" gives 7 with trim and -1 without, because parseInt rejects the line
            // break.
            return Integer.parseInt(trim ? text.trim() : text);
        } catch (IOException | NumberFormatException e) {
            return -1;
        }
    }

    public static void delete(File file) {
        file.delete();
    }
}
