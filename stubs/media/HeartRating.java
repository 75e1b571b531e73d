// Stand-in for the media player's HeartRating: unrated, or rated with a heart or without.
package media;

public final class HeartRating extends Rating {
    public static final String FIELD_RATED = "rated";
    public static final String FIELD_IS_HEART = "is_heart";

    public final boolean rated;
    public final boolean isHeart;

    public HeartRating() {
        this.rated = false;
        this.isHeart = false;
    }

    public HeartRating(boolean isHeart) {
        this.rated = true;
        this.isHeart = isHeart;
    }
}
