// Stand-in for the media player's Bundleable: a value that can be rebuilt from a Bundle.
package media;

public interface Bundleable {
}
