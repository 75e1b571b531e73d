/*
 * Exercises DispatchAdapter, whose behaviour depends on the integer kind given to its constructor:
 * each test builds adapters through d and calls the entry point that kind serves. Bundle decoding
 * is checked for Format and HeartRating, listener dispatch for a player error and a plain event,
 * window insets for padding, and the remaining kinds through a table of results and expected
 * values. Robolectric supplies working Bundle, View and PackageManager classes.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.firestore.core.FieldFilter;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.storage.OnPausedListener;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageTask;

import events.FlagEvents;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import media.Format;
import media.HeartRating;
import media.PlayerListener;
import media.Rating;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import util.Flags;

@RunWith(RobolectricTestRunner.class)
public class DispatchAdapterTest {
    /**
     * Each call makes a new adapter, so no state carries over between calls or table rows.
     */
    static DispatchAdapter d(int kind) {
        return new DispatchAdapter(kind);
    }

    @Test
    public void formatFromBundle() throws Exception {
        // Each int, float and String field gets its own value.
        Bundle full = new Bundle();
        // Holds, in order, the fields that were given a value, so a field's index in this list is
        // the number it was given.
        List<Field> fields = new ArrayList<>();
        for (Field field : Format.class.getFields()) {
            Class<?> type = field.getType();
            // Static members such as DEFAULT and the FIELD_ key constants are skipped; only
            // instance fields are mapped to keys.
            if (Modifier.isStatic(field.getModifiers())) continue;
            // The key constant's name comes from the field name by putting an underscore before
            // each capital and upper-casing, so sampleMimeType maps to FIELD_SAMPLE_MIME_TYPE; an
            // instance field with no such constant throws and fails the test.
            String key = (String) Format.class.getField("FIELD_" + field.getName().replaceAll("([A-Z])", "_$1").toUpperCase()).get(null);
            // Each value is the field's position among the mapped fields, written as int, float or
            // decimal string, so every field gets a distinct value and a key read into the wrong
            // field shows up as a wrong number.
            if (type == int.class) full.putInt(key, fields.size());
            else if (type == float.class) full.putFloat(key, fields.size());
            else if (type == String.class) full.putString(key, "" + fields.size());
            else continue;
            // Only fields of the three handled types are recorded; other fields are checked on
            // their own below.
            fields.add(field);
        }
        // An empty nested bundle is enough for colour info to come back present rather than null.
        full.putBundle(Format.FIELD_COLOR_INFO, new Bundle());
        // Index 10 lies under "_a".
        for (int i = 0; i < 11; i++) full.putByteArray(Format.FIELD_INITIALIZATION_DATA + "_" + "0123456789a".charAt(i), new byte[]{(byte) i});
        Format format = (Format) d(28).fromBundle(full);
        // A float such as 3 prints as 3.0, so the .0 is stripped and every field compares as the
        // plain index string; the field name labels a failing assertion.
        for (int i = 0; i < fields.size(); i++) assertEquals(fields.get(i).getName(), "" + i, ("" + fields.get(i).get(format)).replace(".0", ""));
        assertNotNull(format.colorInfo);
        // Entry 10 holds byte 10, showing that the key ending in a is read as index 10, after 0 to
        // 9.
        assertEquals(10, format.initializationData.get(10)[0]);

        // Missing keys read as Format.DEFAULT; no colour info; data up to the gap at 1.
        Bundle partial = new Bundle();
        partial.putByteArray(Format.FIELD_INITIALIZATION_DATA + "_0", new byte[]{1});
        // With _1 absent, reading is expected to stop at the gap: entry 0 is kept and the _2 entry
        // is never reached.
        partial.putByteArray(Format.FIELD_INITIALIZATION_DATA + "_2", new byte[]{3});
        format = (Format) d(28).fromBundle(partial);
        for (Field field : Format.class.getFields()) {
            // List fields are left out of this comparison; the initialization data is checked by
            // size below.
            if (field.getType() != List.class) assertEquals(field.getName(), field.get(Format.DEFAULT), field.get(format));
        }
        assertNull(format.colorInfo);
        assertEquals(1, format.initializationData.size());
    }

    @Test
    public void heartRatingOnlyOfTypeZero() {
        // {rating type (-1: none), rated, heart, expected}
        Object[][] rows = {{0, true, true, "true true"}, {0, true, false, "true false"}, {0, false, true, "false false"},
                {1, true, true, "rejected"}, {-1, true, true, "rejected"}};
        for (Object[] row : rows) {
            Bundle bundle = new Bundle();
            // A negative type leaves the key out entirely, so that row tests a bundle with no
            // rating type at all.
            if ((int) row[0] >= 0) bundle.putInt(Rating.FIELD_RATING_TYPE, (int) row[0]);
            bundle.putBoolean(HeartRating.FIELD_RATED, (boolean) row[1]);
            bundle.putBoolean(HeartRating.FIELD_IS_HEART, (boolean) row[2]);
            // Stays rejected unless decoding returns; an IllegalArgumentException for a wrong or
            // missing type leaves it unchanged.
            String got = "rejected";
            try {
                HeartRating rating = (HeartRating) d(3).fromBundle(bundle);
                // The third row shows the rule: unrated with heart true decodes as false false, so
                // isHeart is only kept when rated is true.
                got = rating.rated + " " + rating.isHeart;
            } catch (IllegalArgumentException expected) {
            }
            assertEquals(row[3], got);
        }
    }

    @Test
    public void releaseTimeoutReachesListenerAsPlayerError() {
        List<Object> got = new ArrayList<>();
        PlayerListener listener = new PlayerListener() {
            public void onPlayerError(ExoPlaybackException error) {
                got.add(error);
            }

            public void onPlayerEvent() {
                got.add("event");
            }
        };
        // Kind 26 reports a player error and kind 1 a plain event; the order in got confirms which
        // call came first.
        d(26).invoke(listener);
        d(1).invoke(listener);
        ExoPlaybackException error = (ExoPlaybackException) got.get(0);
        // Type and error code are compared as one pair so a mismatch reports both values.
        assertArrayEquals(new int[]{2, 1003}, new int[]{error.type, error.errorCode});
        assertEquals("Player release timed out.", error.getCause().getMessage());
        assertEquals("event", got.get(1));
    }

    @Test
    public void insetsBecomePadding() {
        View view = new View(RuntimeEnvironment.getApplication());
        // The status bar gives top 2 and the navigation bar gives left 1, right 3 and bottom 4;
        // the padding must combine both into 1, 2, 3, 4.
        WindowInsetsCompat insets = WindowInsetsCompat.toWindowInsetsCompat(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), android.graphics.Insets.of(0, 2, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), android.graphics.Insets.of(1, 0, 3, 4)).build());
        // The insets must come back as the very same object that was passed in.
        assertSame(insets, d(0).onApplyWindowInsets(view, insets));
        assertArrayEquals(new int[]{1, 2, 3, 4}, new int[]{view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()});
    }

    @Test
    public void remainingKinds() {
        Context c = RuntimeEnvironment.getApplication();
        // Sets an installer name so the row for kind 0 extract has a known value, store.
        c.getPackageManager().setInstallerPackageName(c.getPackageName(), "store");
        FieldFilter filter = new FieldFilter();
        CrashlyticsReport report = new CrashlyticsReport();
        Flags flags = new Flags();
        Task task = Tasks.forResult("done");
        List<Object> heard = new ArrayList<>();
        // An empty subclass is enough to serve as the state handed to the listeners.
        StorageTask.ProvideError state = new StorageTask.ProvideError() {
        };
        // Kind 22 passes the state to a progress listener and kind 0 passes null to a paused
        // listener; both append to heard, giving the list expected in the table.
        d(22).a((OnProgressListener) heard::add, state);
        d(0).a((OnPausedListener) heard::add, null);
        // Each row is {value a kind returned, expected value}, and the row index labels a failure;
        // several kinds hand back their argument unchanged, as with the report, filter and flags.
        Object[][] rows = {
                {d(13).apply(report), report},
                {d(15).apply(filter), filter},
                {((byte[]) d(21).apply(new MessagingClientEventExtension())).length, 0},
                {((FlagEvents) d(0).apply(flags)).flags, flags},
                {d(7).extract(c), "34"},
                {d(8).extract(c), "21"},
                {d(9).extract(c), c.getPackageName()},
                {d(0).extract(c), "store"},
                {d(16).then(task), "done"},
                {d(0).then(task), "done"},
                {heard, Arrays.asList(state, null)},
                {d(0).evaluate(3, 'T', 'I', 'T', '2'), false},
                {d(0).processRegistrar(() -> heard), heard},
                {d(0).translate(flags), flags},
        };
        for (int i = 0; i < rows.length; i++) assertEquals("row " + i, rows[i][1], rows[i][0]);
        // Kind 0's get builds a new object on each call rather than returning one shared instance.
        assertNotSame(d(0).get(), d(0).get());
    }
}
