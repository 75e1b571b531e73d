/*
 * Tests SphericalGLSurfaceView, the 360-degree video view, through its touch listener, its
 * renderer and the callback given at construction. A drag is turned into an accumulated yaw offset
 * and a clamped pitch along axes rolled by the device orientation. Each frame draws projection ×
 * pitch × orientation × yaw. A new surface texture is handed to registered holders on the main
 * looper, and the old texture and surface are released. A fresh view is built before each test,
 * and again for each case of the drag test, so no touch state carries over.
 */
package app.spherical;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.opengl.Matrix;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.Surface;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

import db.PlayerSurfaceHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SphericalViewTest {
    private SphericalGLSurfaceView view;
    private float[] drawn;
    /**
     * Texture name 2 is arbitrary in Robolectric; this exact object is what the callback returns,
     * so tests can check identity.
     */
    private final SurfaceTexture created = new SurfaceTexture(2);

    @Before
    public void start() {
        view = new SphericalGLSurfaceView(Robolectric.buildActivity(Activity.class).setup().get(), new FrameCallback() {
            @Override
            public void drawFrame(float[] viewProjectionMatrix) {
                // Cloned so assertions see the values from the draw call, whatever happens to the
                // passed array later.
                drawn = viewProjectionMatrix.clone();
            }

            @Override
            public SurfaceTexture createSurfaceTexture() {
                return created;
            }
        });
    }

    private void touch(int action, float x, float y) {
        // Down time, event time and meta state are all zero; only the action and position matter
        // to the view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void drag(float dx, float dy) {
        touch(MotionEvent.ACTION_DOWN, 500, 500);
        touch(MotionEvent.ACTION_MOVE, 500 + dx, 500 + dy);
    }

    private static float[] rotation(float degrees, float x, float y, float z) {
        float[] m = new float[16];
        Matrix.setRotateM(m, 0, degrees, x, y, z);
        return m;
    }

    private static float[] times(float[] a, float[] b) {
        float[] m = new float[16];
        Matrix.multiplyMM(m, 0, a, 0, b, 0);
        return m;
    }

    @Test
    public void dragTurnsYawAndPitchAlongRolledAxes() {
        // {device roll, drag x, drag y, yaw offset, pitch}: 25 px a degree, pitch held within 45.
        float[][] cases = {{0, 50, 25, -2, 1}, {(float) (Math.PI / 2), 50, 0, 0, -2}, {0, 0, 2000, 0, 45}, {0, 0, -2000, 0, -45}};
        for (float[] c : cases) {
            start();
            // A zero-degree rotation is the identity, so only the roll in c[0] affects how the
            // drag is read.
            view.setOrientation(c[0], rotation(0, 1, 0, 0));
            drag(c[1], c[2]);
            // Worked case: 50 px right gives a yaw offset of -2 and 25 px down gives pitch 1; with
            // roll π/2 the same 50 px right becomes pitch -2 and no yaw.
            assertEquals(c[3], view.touchListener.accumulatedOffset.x, 1e-4f);
            assertEquals(c[4], view.renderer.touchPitch, 1e-4f);
            // Pitch turns about the x axis rotated by minus the roll: (1, 0, 0) with no roll, (0,
            // -1, 0) for roll π/2.
            assertArrayEquals(rotation(-c[4], (float) Math.cos(-c[0]), (float) Math.sin(-c[0]), 0), view.renderer.touchPitchMatrix, 1e-5f);
        }
    }

    @Test
    public void tapClicksTheView() {
        int[] clicks = {0};
        view.setOnClickListener(v -> clicks[0]++);
        // Down and up at the same spot with no move counts as a tap and produces one click.
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_UP, 100, 100);
        assertEquals(1, clicks[0]);
    }

    @Test
    public void projectionKeepsNinetyDegreesOnTheNarrowSide() {
        // {width, height, x scale, y scale}: a scale of 1 is a 90-degree angle.
        for (int[] c : new int[][]{{2000, 1000, 1, 2}, {1000, 2000, 2, 1}}) {
            // The GL handle is unused here, so null is passed. For 2000×1000 the x scale is 1,
            // giving 90 degrees across the width, and the y scale is 2; swapping the sides swaps
            // the scales, so the 90 degrees always lies along the longer side.
            view.renderer.onSurfaceChanged(null, c[0], c[1]);
            assertEquals(c[2], view.renderer.projectionMatrix[0], 1e-4f);
            assertEquals(c[3], view.renderer.projectionMatrix[5], 1e-4f);
        }
    }

    @Test
    public void frameDrawsProjectionTimesPitchOrientationAndYaw() {
        float[] orientation = rotation(30, 1, 0, 0);
        view.setOrientation(0, orientation);
        // -2250 px at 25 px a degree gives a yaw offset of 90, and 500 px down gives pitch 20,
        // well under the 45 limit.
        drag(-2250, 500);
        view.renderer.onSurfaceChanged(null, 1000, 1000);
        view.renderer.onDrawFrame(null);
        float[] projection = new float[16];
        // A square surface gives 90 degrees both ways, with near plane 0.1 and far plane 100,
        // matching what onSurfaceChanged(…, 1000, 1000) should set.
        Matrix.perspectiveM(projection, 0, 90, 1, 0.1f, 100);
        // Expected order: pitch of -20 about x, then the device orientation, then a yaw offset of
        // 90 shown as -90 degrees about y.
        float[] pitchTimesTurn = times(rotation(-20, 1, 0, 0), times(orientation, rotation(-90, 0, 1, 0)));
        assertArrayEquals(times(projection, pitchTimesTurn), drawn, 1e-4f);
    }

    @Test
    public void newSurfaceGoesToPlayersAndOldOneIsReleased() {
        boolean[] released = {false};
        // Overrides release() only to record that it was called.
        SurfaceTexture oldTexture = new SurfaceTexture(1) {
            @Override
            public void release() {
                released[0] = true;
            }
        };
        Surface oldSurface = new Surface(oldTexture);
        view.G = oldTexture;
        view.H = oldSurface;
        Surface[] given = new Surface[1];
        // The holder records each surface handed to it, so the test can check that the view's new
        // surface reached it.
        view.b.add(new PlayerSurfaceHolder(surface -> given[0] = surface));
        view.renderer.onSurfaceCreated(null, null);
        // Runs work queued on the main looper by onSurfaceCreated before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(created, view.G);
        assertSame(view.H, given[0]);
        assertTrue(view.H.isValid() && released[0] && !oldSurface.isValid());
        // Releases the new surface so it does not outlive the test.
        view.H.release();
    }
}
