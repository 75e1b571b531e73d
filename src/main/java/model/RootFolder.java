package model;

/**
 * The folder that holds the bookmarks filed in no other folder.
 */
public final class RootFolder extends Folder {
    public static final RootFolder INSTANCE = new RootFolder();

    private RootFolder() {
        // Private constructor, so INSTANCE is the only root and can be compared by reference.
        super("");
    }
}
