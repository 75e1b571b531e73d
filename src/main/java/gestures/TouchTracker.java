package gestures;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps where the last touch on a web view was, so a long press knows its point.
 */
public final class TouchTracker implements View.OnTouchListener {
    public float x, y;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        x = event.getX();
        y = event.getY();
        // Returning false leaves the event unconsumed, so the view still scrolls and long-presses.
        return false;
    }
}
