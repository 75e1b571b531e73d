/*
 * Tests TaskRunnable, built from a target and an int action code, whose run() performs the action
 * chosen by the code on that target. Most tests run one code against a real or lightly subclassed
 * Android, ExoPlayer, Firestore or app object and check the target's state afterwards. The class
 * also acts as the ViewFinder callback for the emoji font loader: onLoaded and onFailed leave
 * their outcome in loaded, which loadEmoji returns. The final test walks a table of codes, idles
 * the main looper so posted work runs, then checks every side effect at once.
 */
package app.spherical;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import activity.*;
import analytics.*;
import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.net.*;
import android.os.*;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;
import androidx.drawerlayout.widget.*;
import callbacks.ViewFinder;
import com.google.android.exoplayer2.drm.a_2;
import com.google.android.exoplayer2.ui.*;
import com.google.android.exoplayer2.video.spherical.*;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.material.textfield.*;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.core.*;
import com.google.firebase.firestore.local.*;
import com.google.firebase.firestore.remote.*;
import com.google.firebase.firestore.util.*;
import com.google.firebase.messaging.*;
import com.google.firebase.storage.StorageTask;
import db.*;
import drm.*;
import emoji.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.atomic.*;
import java.util.function.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import fonts.FontResult;
import repository.*;
import widgets.*;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest implements ViewFinder {
    /**
     * JUnit makes a new test-class instance per test, so each test gets its own started Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void run(int action, Object target) {
        new TaskRunnable(target, action).run();
    }

    @Test
    public void surfaceIsReleasedOnce() {
        SphericalGLSurfaceView view = new SphericalGLSurfaceView(activity, null);
        List<Surface> got = new ArrayList<>();
        view.b.add(new PlayerSurfaceHolder(got::add));
        view.G = new SurfaceTexture(1);
        Surface surface = view.H = new Surface(view.G);
        // Running action 0 twice: the holder gets exactly one null, so the second run has nothing
        // left to hand out, and the old surface ends up invalid with both view fields cleared.
        run(0, view);
        run(0, view);
        assertEquals(Collections.singletonList(null), got);
        assertTrue(!surface.isValid() && view.G == null && view.H == null);
    }

    @Test
    public void onlineTimeoutGoesOfflineFromUnknown() {
        x_2 tracker = new x_2();
        tracker.c = new AsyncQueue.DelayedTask(null);
        // Starting from the field's default, action 14 leaves a at OFFLINE, clears c and writes at
        // least one log line under the OnlineStateTracker tag.
        run(14, tracker);
        assertEquals(OnlineState.OFFLINE, tracker.a);
        assertNull(tracker.c);
        assertFalse(ShadowLog.getLogsForTag("OnlineStateTracker").isEmpty());
        tracker.a = OnlineState.ONLINE;
        tracker.c = new AsyncQueue.DelayedTask(null);
        // With a at ONLINE, action 14 throws an AssertionError, yet c is still cleared, so the
        // clearing comes before the failing check.
        assertThrows(AssertionError.class, () -> run(14, tracker));
        assertNull(tracker.c);
    }

    @Test
    public void filledReferenceThrows() {
        AtomicReference<Object> ref = new AtomicReference<>();
        // The first run works on an empty reference; once the reference holds a String, the same
        // kind of run throws ClassCastException.
        new TaskRunnable(ref, new i_2()).run();
        ref.set("x");
        assertThrows(ClassCastException.class, new TaskRunnable(ref, new i_2())::run);
    }

    @Test
    public void historyEntriesEachEndWithSeparator() {
        SharedPreferences prefs = activity.getPreferences(0);
        p_2 queue = new p_2(prefs, "k", ",");
        queue.entries.addAll(Arrays.asList("a", "b"));
        run(19, queue);
        // Every entry is followed by the separator, the last one included, so "a" and "b" are
        // stored as "a,b,".
        assertEquals("a,b,", prefs.getString("k", null));
    }

    @Test
    public void pendingRunnableClearedAfterItReturns() {
        PendingRunnableExecutor executor = new PendingRunnableExecutor();
        // The runnable asserts it is still the current runnable while it runs, so action 22 clears
        // the field only after the call returns.
        executor.currentRunnable = () -> assertNotNull(executor.currentRunnable);
        run(22, executor);
        assertNull(executor.currentRunnable);
        executor.currentRunnable = () -> fail();
        // When the runnable throws, the field is not cleared.
        assertThrows(AssertionError.class, () -> run(22, executor));
        assertNotNull(executor.currentRunnable);
    }

    @Test
    public void drawerPeeksAndChildrenGetOneCancel() {
        DrawerLayout layout = new DrawerLayout(activity);
        int[] cancels = new int[3];
        for (int i = 0; i < 3; i++) {
            int child = i;
            View view = new View(activity);
            // Counts only ACTION_CANCEL per child; the count is always ≥ 0, so the listener
            // returns true for those events.
            view.setOnTouchListener((v, e) -> e.getActionMasked() == MotionEvent.ACTION_CANCEL && cancels[child]++ >= 0);
            // Child 0 is full-width content, child 1 is a 300 px drawer with START gravity, and
            // child 2 is a 300 px drawer with RIGHT gravity.
            layout.addView(view, new DrawerLayout.LayoutParams(i == 0 ? -1 : 300, -1, new int[]{0, Gravity.START, Gravity.RIGHT}[i]));
        }
        // Exact specs give a 1080×1920 layout regardless of the Robolectric screen.
        layout.measure(1080 | View.MeasureSpec.EXACTLY, 1920 | View.MeasureSpec.EXACTLY);
        layout.layout(0, 0, 1080, 1920);
        View left = layout.getChildAt(1), right = layout.getChildAt(2);
        run(25, layout);
        // After action 25 the left drawer sits fully off-screen at -300 and the right drawer
        // starts at the right edge, 1080.
        assertEquals("-300 1080", left.getLeft() + " " + right.getLeft());
        b_2 callback = new b_2(layout, Gravity.LEFT);
        callback.b.o = 20;
        // Moves the right drawer 100 px on-screen, to 980, so the test can see action 26 put it
        // back.
        right.offsetLeftAndRight(-100);
        run(26, callback);
        // With o set to 20, the left drawer ends at -280, that is -300 + 20, and the right drawer
        // is back at 1080.
        assertEquals("-280 1080", left.getLeft() + " " + right.getLeft());
        layout.c(left, false);
        run(26, callback);
        // After layout.c(left, false), a second action 26 leaves the left drawer where it was.
        assertEquals(-280, left.getLeft());
        // Across all three runs, each child got exactly one cancel event.
        assertArrayEquals(new int[]{1, 1, 1}, cancels);
    }

    @Test
    public void drmSessionReleasedOnce() {
        SessionReference.Manager manager = new SessionReference.Manager();
        List<Object> got = new ArrayList<>();
        SessionReference reference = new SessionReference(manager, "d", got::add);
        run(27, reference);
        run(27, reference);
        // Running action 27 twice reports the release once, with "d", and leaves the manager with
        // no session references.
        assertEquals(Collections.singletonList("d"), got);
        assertTrue(manager.sessionReferences.isEmpty());
    }

    /**
     * Holds the outcome of the last loader callback: the first metadata item on success, or the
     * failure message.
     */
    private Object loaded;

    @Override
    public void onLoaded(MetadataRepository repository) {
        loaded = repository.metadata.get(0);
    }

    @Override
    public void onFailed(Throwable failure) {
        loaded = failure.getMessage();
    }

    private Object loadEmoji(Uri uri, int code) {
        // fetchFont is overridden so each call decides both the font file and the result code.
        FontMetadataLoader loader = new FontMetadataLoader(activity, null, this) {
            @Override
            public FontResult fetchFont() {
                return new FontResult(uri, code);
            }
        };
        run(99, loader);
        // The loader's callback is cleared after both successful and failed loads.
        assertNull(loader.callback);
        return loaded;
    }

    @Test
    public void emojiLoadsFromOkFontOnly() throws Exception {
        File font = File.createTempFile("emo", "");
        // A one-byte font file, so a successful load's first metadata item is exactly that byte,
        // 7.
        Files.write(font.toPath(), new byte[]{7});
        assertEquals((byte) 7, loadEmoji(Uri.fromFile(font), 0));
        // A non-zero code fails before the file is read, and the message includes the code.
        assertEquals("fetchFonts result is not OK. (1)", loadEmoji(Uri.fromFile(font), 1));
        // Appending "x" names a file that does not exist, so the open fails.
        assertEquals("Unable to open file.", loadEmoji(Uri.fromFile(new File(font + "x")), 0));
    }

    @Test
    public void otherActionsReachTargets() {
        List<Object> got = new ArrayList<>();
        DefaultTimeBar bar = new DefaultTimeBar();
        bar.scrubbing = true;
        StyledPlayerControlView controls = new StyledPlayerControlView(activity);
        EditText edit = new EditText(activity);
        // Attaching the EditText to the window lets it take focus and show the soft keyboard.
        activity.setContentView(edit);
        c_2 icon = new c_2();
        h_2 dropdown = new h_2(new AutoCompleteTextView(activity));
        dropdown.m = dropdown.iconChecked = true;
        TextInputLayout field = new TextInputLayout(activity);
        field.addView(new EditText(activity));
        // layout() clears any pending layout request, so isLayoutRequested() later shows that
        // action 7 asked for a new layout.
        field.getEditText().layout(0, 0, 1, 1);
        c0_2 bind = new c0_2(new Intent("bind"));
        PlaybackEventCollector collector = new PlaybackEventCollector();
        collector.listeners.list.add((IntConsumer) got::add);
        Object[][] cases = {{1, bar}, {2, controls}, {3, edit}, {4, (ViewStateController) got::add}, {5, icon}, {6, dropdown}, {7, field},
                {8, (ListenerRegistration) () -> got.add(8)}, {9, new TransactionRunner(() -> got.add(9))},
                {10, new IndexBackfiller.Scheduler(() -> got.add(10))}, {11, new LruGarbageCollector.GCScheduler(() -> got.add(11))},
                {12, new SQLiteOverlayMigrationManager(() -> got.add(12))}, {13, new q3_2(new d_2(() -> got.add(13)))},
                {20, bind}, {17, new AsyncQueue.DelayedTask(() -> got.add(17))}, {21, new StorageTask(() -> got.add(21))},
                {23, new DrawnReporter(() -> got.add(23))}, {24, collector}, {28, new a_2(got::add)}};
        for (Object[] c : cases) {
            run((Integer) c[0], c[1]);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The recorded values follow the order of the case table; 23 appears twice and the list
        // ends with null.
        assertEquals(Arrays.asList(true, 8, 9, 10, 11, 12, 13, 17, 21, 23, 23, null), got);
        assertTrue(collector.listeners.list.isEmpty() && bind.b.getTask().isComplete() && edit.isFocused() && icon.iconShown && field.getEditText().isLayoutRequested());
        assertFalse(bar.scrubbing || dropdown.m || dropdown.iconChecked || controls.getVisibility() == View.VISIBLE);
        assertTrue(shadowOf(activity.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        RuntimeException crash = new RuntimeException();
        // Action 16 wraps the throwable in a new RuntimeException with it as the cause, while
        // action 18 rethrows the same object unchanged.
        assertSame(crash, assertThrows(RuntimeException.class, () -> run(16, crash)).getCause());
        assertSame(crash, assertThrows(RuntimeException.class, () -> run(18, crash)));
    }
}
