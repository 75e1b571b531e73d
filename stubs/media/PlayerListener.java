// Stand-in for the media player's Player.Listener: the callbacks the app sends.
package media;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface PlayerListener {
    void onPlayerError(ExoPlaybackException error);

    void onPlayerEvent();
}
