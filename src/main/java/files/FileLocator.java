package files;

import android.content.Context;

import java.io.File;

/**
 * A named file in the app's files folder.
 */
public final class FileLocator {
    public final Context context;
    public final String name;

    public FileLocator(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public File getFile() {
        // Only builds the path; the file may not exist, and nothing is created.
        return new File(context.getFilesDir(), name);
    }
}
