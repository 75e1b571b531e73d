/*
 * Marker type for the media detector a tab's web view client receives.
 */
package media;

public interface MediaDetector {
}
