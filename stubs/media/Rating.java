// Stand-in for the media player's Rating: the bundle key naming the rating type.
package media;

public abstract class Rating implements Bundleable {
    public static final String FIELD_RATING_TYPE = "rating_type";
}
