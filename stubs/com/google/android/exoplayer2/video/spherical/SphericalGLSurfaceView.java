// Stand-in for the player's 360-degree video view: it wires the renderer and touch listener to itself.
package com.google.android.exoplayer2.video.spherical;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import app.spherical.FrameCallback;
import app.spherical.OrientationListener;
import app.spherical.SphericalRenderer;
import app.spherical.SphericalTouchListener;

import db.PlayerSurfaceHolder;

import java.util.concurrent.CopyOnWriteArrayList;

public class SphericalGLSurfaceView extends GLSurfaceView implements OrientationListener {
    public final CopyOnWriteArrayList<PlayerSurfaceHolder> b = new CopyOnWriteArrayList<>();
    public final Handler E = new Handler(Looper.getMainLooper());
    public SurfaceTexture G;
    public Surface H;
    public final SphericalRenderer renderer;
    public final SphericalTouchListener touchListener;

    /**
     * Unlike ExoPlayer's view, which listens to a rotation sensor while resumed, this stub
     * registers no sensor, so setOrientation runs only when a caller invokes it.
     */
    public SphericalGLSurfaceView(Context context, FrameCallback scene) {
        super(context);
        renderer = new SphericalRenderer(this, scene);
        touchListener = new SphericalTouchListener(context, renderer);
        setEGLContextClientVersion(2);
        setRenderer(renderer);
        setOnTouchListener(touchListener);
    }

    @Override
    public void setOrientation(float roll, float[] orientationMatrix) {
        touchListener.setOrientation(roll, orientationMatrix);
        renderer.setOrientation(roll, orientationMatrix);
    }
}
