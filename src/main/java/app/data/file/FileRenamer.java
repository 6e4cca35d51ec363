package app.data.file;

import java.io.File;

/**
 * Moves a local file to a new path (used to file a sent voice clip under its uploaded name).
 */
public class FileRenamer {

    /**
     * Returns whether the file now stands at the new path; the target's directory is made when
     * missing.
     */
    public static boolean rename(String fromPath, String toPath) {
        File from = new File(fromPath);
        File to = new File(toPath);
        if (to.getParentFile() != null) {
            to.getParentFile().mkdirs();
        }
        return from.renameTo(to);
    }
}
