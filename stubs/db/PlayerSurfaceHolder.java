// Stand-in for the player's listener that moves a player to the 360-degree view's video surface.
package db;

import android.view.Surface;

public class PlayerSurfaceHolder {
    public interface Player {
        void setVideoSurface(Surface surface);
    }

    public final Player player;

    public PlayerSurfaceHolder(Player player) {
        this.player = player;
    }
}
