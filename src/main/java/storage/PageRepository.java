/*
 * Marker type for the page repository a tab's web view client receives.
 */
package storage;

public interface PageRepository {
}
