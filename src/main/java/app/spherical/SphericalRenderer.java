/*
 * Renders the spherical video scene on the GL thread. Each frame it composes the
 * device-orientation, touch-yaw and touch-pitch rotations into a view matrix under this object's
 * lock. It then multiplies in the perspective matrix and hands the result to the scene's
 * drawFrame. setOrientation and SphericalTouchListener.onScroll write those rotation matrices
 * under the same lock, so a frame never sees a half-written matrix. When the GL surface is
 * created, it asks the scene for a texture and posts DispatchRunnable code 0 so that the view
 * installs the texture as the players' surface.
 */
package app.spherical;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class SphericalRenderer implements GLSurfaceView.Renderer, OrientationListener {
    public final SphericalGLSurfaceView surfaceView;
    public final FrameCallback scene;
    /**
     * Written by onSurfaceChanged and read by onDrawFrame, both on the GL thread, so it is used
     * outside the lock.
     */
    public final float[] projectionMatrix = new float[16];
    public final float[] deviceOrientationMatrix;
    public final float[] touchPitchMatrix;
    public final float[] touchYawMatrix;
    public final float[] tempMatrix;
    public final float[] viewMatrix;
    public final float[] viewProjectionMatrix;
    /**
     * Negated roll from the latest orientation update, in radians; it starts at pi. It sets the
     * axis (cos, sin, 0) of the pitch rotation.
     */
    public float deviceRoll;
    /**
     * Pitch from dragging, in degrees, kept within -45 to 45 by SphericalTouchListener. It is
     * reused when an orientation update rebuilds the pitch matrix.
     */
    public float touchPitch;

    public SphericalRenderer(SphericalGLSurfaceView surfaceView, FrameCallback scene) {
        float[] deviceOrientation = new float[16];
        this.deviceOrientationMatrix = deviceOrientation;
        float[] touchPitchRotation = new float[16];
        this.touchPitchMatrix = touchPitchRotation;
        float[] touchYawRotation = new float[16];
        this.touchYawMatrix = touchYawRotation;
        this.tempMatrix = new float[16];
        this.viewMatrix = new float[16];
        this.viewProjectionMatrix = new float[16];
        this.surfaceView = surfaceView;
        this.scene = scene;
        // The rotations start as identity so that a frame drawn before any sensor or touch input
        // still has a valid view matrix.
        Matrix.setIdentityM(deviceOrientation, 0);
        Matrix.setIdentityM(touchYawRotation, 0);
        Matrix.setIdentityM(touchPitchRotation, 0);
        this.deviceRoll = 3.1415927f;
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        // The view matrix is pitch × (device × yaw). It is built under the lock because other
        // threads replace the three inputs.
        synchronized (this) {
            float[] temp = this.tempMatrix;
            float[] touchYaw = this.touchYawMatrix;
            Matrix.multiplyMM(temp, 0, this.deviceOrientationMatrix, 0, touchYaw, 0);
            float[] view = this.viewMatrix;
            float[] touchPitchRotation = this.touchPitchMatrix;
            Matrix.multiplyMM(view, 0, touchPitchRotation, 0, temp, 0);
        }
        Matrix.multiplyMM(this.viewProjectionMatrix, 0, this.projectionMatrix, 0, this.viewMatrix, 0);
        this.scene.drawFrame(this.viewProjectionMatrix);
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        float fieldOfView;
        GLES20.glViewport(0, 0, width, height);
        float aspectRatio = ((float) width) / ((float) height);
        // On wide surfaces the vertical angle is narrowed so the horizontal one stays at 90 degrees.
        if (aspectRatio > 1.0f) {
            // Example: a 1920x1080 surface has aspect 1.778. atan(1 / 1.778) is about 29.4
            // degrees, which doubled gives a vertical field of about 58.7 degrees, so the
            // horizontal span stays 90. Square and portrait surfaces keep 90 degrees vertically.
            fieldOfView = (float) (Math.toDegrees(Math.atan(Math.tan(Math.toRadians(45.0d)) / ((double) aspectRatio))) * 2.0d);
        } else {
            fieldOfView = 90.0f;
        }
        Matrix.perspectiveM(this.projectionMatrix, 0, fieldOfView, aspectRatio, 0.1f, 100.0f);
    }

    @Override
    public final synchronized void onSurfaceCreated(GL10 gl, EGLConfig config) {
        SphericalGLSurfaceView sphericalGLSurfaceView = this.surfaceView;
        SurfaceTexture surfaceTexture = this.scene.createSurfaceTexture();
        // The texture is not applied here; it is posted as DispatchRunnable code 0, which swaps it
        // into the view and the players.
        sphericalGLSurfaceView.E.post(new DispatchRunnable(0, sphericalGLSurfaceView, surfaceTexture));
    }

    @Override
    public final synchronized void setOrientation(float roll, float[] orientationMatrix) {
        // Copies the values, so the caller may reuse its array. It then rebuilds the pitch
        // rotation around the new roll axis with the stored touch pitch, so a roll change
        // reorients the pitch even without any touch.
        System.arraycopy(orientationMatrix, 0, this.deviceOrientationMatrix, 0, this.deviceOrientationMatrix.length);
        this.deviceRoll = -roll;
        float pitch = -this.touchPitch;
        float cos = (float) Math.cos((double) this.deviceRoll);
        float sin = (float) Math.sin((double) this.deviceRoll);
        Matrix.setRotateM(this.touchPitchMatrix, 0, pitch, cos, sin, 0.0f);
    }
}
