/*
 * Marker type for the content filter given to a tab's web view client.
 */
package filter;

public interface ContentFilter {
}
