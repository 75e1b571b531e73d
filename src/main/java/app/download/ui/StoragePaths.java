/*
 * Fixed folders under the external storage root, one for downloads and one under DCIM. Both are
 * built once, when the class loads.
 */
package app.download.ui;

import android.os.Environment;

import java.io.File;

public abstract class StoragePaths {
    public static final File downloadDir = new File(Environment.getExternalStorageDirectory() + "/Download/AllVideoDownloader");
    public static final File galleryDir = new File(Environment.getExternalStorageDirectory() + "/DCIM/AllVideoDownloader");
}
