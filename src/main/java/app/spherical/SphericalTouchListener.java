/*
 * Turns drags on the spherical view into yaw and pitch for SphericalRenderer. A GestureDetector
 * feeds touch events to onDown, onScroll and onSingleTapUp. onScroll converts finger movement to
 * degrees at 25 pixels per degree, rotates it by the current roll so it follows the screen axes,
 * and adds it to a running offset. It then writes the pitch and yaw rotation matrices into the
 * renderer under the renderer's lock. A single tap becomes a click on the renderer's surface view.
 */
package app.spherical;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class SphericalTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, OrientationListener {
    public final PointF previousTouchPoint = new PointF();
    /**
     * Total drag in degrees: x is the yaw and is unbounded, y is the pitch and is clamped to
     * -45..45.
     */
    public final PointF accumulatedOffset = new PointF();
    public final SphericalRenderer renderer;
    public final float pixelsPerDegree;
    public final GestureDetector gestureDetector;
    /**
     * Negated device roll in radians. It is volatile because setOrientation writes it and onScroll
     * reads it without a lock.
     */
    public volatile float roll;

    public SphericalTouchListener(Context context, SphericalRenderer renderer) {
        this.renderer = renderer;
        this.pixelsPerDegree = 25.0f;
        this.gestureDetector = new GestureDetector(context, this);
        this.roll = 3.1415927f;
    }

    @Override
    public final void setOrientation(float roll, float[] orientationMatrix) {
        this.roll = -roll;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // Resets the reference point, so that each drag measures from where the finger went down
        // rather than from the end of the previous drag.
        this.previousTouchPoint.set(motionEvent.getX(), motionEvent.getY());
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent firstEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
        // Measures from the last seen point rather than using distanceX/Y. Example: a move of 50
        // pixels to the right at roll 0 (cos 1, sin 0) gives deltaX 2, which lowers offset.x by 2
        // degrees.
        float deltaX = (currentEvent.getX() - this.previousTouchPoint.x) / this.pixelsPerDegree;
        float deltaY = (currentEvent.getY() - this.previousTouchPoint.y) / this.pixelsPerDegree;
        this.previousTouchPoint.set(currentEvent.getX(), currentEvent.getY());
        // Rotate the drag by the device roll so it follows the screen axes; pitch is clamped to +-45 degrees.
        double currentRoll = (double) this.roll;
        float cos = (float) Math.cos(currentRoll);
        float sin = (float) Math.sin(currentRoll);
        PointF offset = this.accumulatedOffset;
        offset.x -= (cos * deltaX) - (sin * deltaY);
        offset.y = Math.max(-45.0f, Math.min(45.0f, (cos * deltaY) + (sin * deltaX) + offset.y));
        SphericalRenderer sphericalRenderer = this.renderer;
        // onDrawFrame reads these matrices under the same monitor, so both are replaced together.
        synchronized (sphericalRenderer) {
            sphericalRenderer.touchPitch = offset.y;
            float pitch = -offset.y;
            float rollCos = (float) Math.cos((double) sphericalRenderer.deviceRoll);
            float rollSin = (float) Math.sin((double) sphericalRenderer.deviceRoll);
            Matrix.setRotateM(sphericalRenderer.touchPitchMatrix, 0, pitch, rollCos, rollSin, 0.0f);
            Matrix.setRotateM(sphericalRenderer.touchYawMatrix, 0, -offset.x, 0.0f, 1.0f, 0.0f);
        }
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return this.renderer.surfaceView.performClick();
    }
}
