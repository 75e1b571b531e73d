package app.spherical;

import android.graphics.SurfaceTexture;

/**
 * The scene the spherical renderer draws: it makes the texture the video plays into, and draws
 * it with each frame's view-projection matrix.
 */
public interface FrameCallback {
    /**
     * Called once for each frame drawn, with that frame's matrix.
     */
    void drawFrame(float[] viewProjectionMatrix);

    SurfaceTexture createSurfaceTexture();
}
