package files;

import java.io.File;

/**
 * Names of files as the screens show them.
 */
public final class FileNames {
    public static String display(File file) {
        // The name alone, without the folder path.
        return file.getName();
    }
}
