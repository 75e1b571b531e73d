/*
 * Bookmark folder with a fixed title; RootFolder extends it for unfiled bookmarks.
 */
package model;

/**
 * A bookmark folder.
 */
public class Folder {
    public final String title;

    public Folder(String title) {
        this.title = title;
    }
}
