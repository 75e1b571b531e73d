/*
 * An interface with no members, implemented by BookmarkDatabase.
 */
package bookmarks;

public interface BookmarkRepository {
}
