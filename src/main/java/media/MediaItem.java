package media;

/**
 * A picked media file and its folder.
 */
public final class MediaItem {
    /**
     * The path as given; it is not checked to lie inside folder.
     */
    public final String path;
    public final String folder;

    public MediaItem(String path, String folder) {
        this.path = path;
        this.folder = folder;
    }
}
