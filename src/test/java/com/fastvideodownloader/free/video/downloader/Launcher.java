/*
 * The activity comes from the activity system property (MainActivity by default), and the page
 * comes from the page property, where an empty value leaves the pager as it is. Native graphics
 * mode makes the drawn bitmap come from real rendering, and the main looper is drained before
 * drawing so posted layout and page changes finish first.
 */
package com.fastvideodownloader.free.video.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// The start (not part of the test run): launches an activity, optionally turns its pager to a page
// as a tap on a tab would, writes the screen to target/screen.png and prints the texts shown.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // An unknown class name makes Class.forName throw and ends the run.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(System.getProperty("activity", MainActivity.class.getName()));
        Activity activity = Robolectric.buildActivity(type).setup().get();
        View root = activity.getWindow().getDecorView();
        String page = System.getProperty("page", "");
        if (!page.isEmpty()) {
            // Jumps straight to the page without smooth scrolling; a value that isn't a number
            // makes parseInt throw, and a screen without a ViewPager leaves first returning null.
            first(root, ViewPager.class).setCurrentItem(Integer.parseInt(page), false);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The bitmap takes the decor view's size after layout has run in setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printTexts(root);
    }

    /**
     * Depth-first, checking the view itself before its children, and returns the first match or
     * null.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor isn't visible, so the whole hidden
        // subtree is skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
