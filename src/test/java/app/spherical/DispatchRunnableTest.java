/*
 * Tests for DispatchRunnable, which takes an int action code plus a receiver and an argument, and
 * whose run() carries out the behaviour chosen by that code. Each test builds one runnable, runs
 * it on the calling thread (or on a new thread for action 8), then checks the effect on objects it
 * can inspect. The checks cover serial and permit-limited executors that must move on after a
 * failing task, a date-format error message, thread priority and policy, future and task
 * completion, and a table of other codes. The table only checks that each code reached its target.
 */
package app.spherical;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Process;
import android.os.StrictMode;

import androidx.appcompat.app.p_2;
import androidx.lifecycle.DispatchQueue;

import com.google.android.gms.internal.ads.jq0;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.datepicker.h_2;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.components.*;
import com.google.firebase.concurrent.*;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.events.*;
import com.google.firebase.firestore.*;
import com.google.firebase.firestore.core.*;
import com.google.firebase.firestore.util.*;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.ImageDownload;
import com.google.firebase.remoteconfig.ConfigUpdate;

import flows.ConfigListenerRegistration;
import futures.FutureCompleter;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.concurrent.Semaphore;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import resolvable.SettableFutureBase;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * Throws IllegalStateException so tests can check that follow-up work still happens after a
     * task fails, and assertThrows confirms the failure still reaches the caller.
     */
    private static final Runnable FAILING = () -> {
        throw new IllegalStateException();
    };

    @Test
    public void serialExecutorMovesOnEvenWhenTaskThrows() {
        // Codes 1 and 3 take the same two objects in opposite order: code 1 gets the executor
        // first, code 3 gets the task first.
        for (int action : new int[]{1, 3}) {
            p_2 executor = new p_2();
            boolean[] next = {false};
            // The test expects this queued task to have run by the time run() has thrown.
            executor.tasks.add(() -> next[0] = true);
            DispatchRunnable r = action == 1 ? new DispatchRunnable(1, executor, FAILING) : new DispatchRunnable(3, FAILING, executor);
            assertThrows(IllegalStateException.class, r::run);
            assertTrue("action " + action, next[0]);
        }
    }

    @Test
    public void invalidDateSetsThreeLineErrorWithTodayAsExample() {
        // TextInputLayout needs a themed Activity context, which Robolectric builds and moves
        // through its lifecycle here.
        TextInputLayout layout = new TextInputLayout(Robolectric.buildActivity(Activity.class).setup().get());
        // Pinned to US locale and UTC so the pattern text and month names do not depend on the
        // test machine.
        SimpleDateFormat utc = new SimpleDateFormat("MMM d, yyyy", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        int[] invalid = {0};
        // The anonymous subclass counts calls to a(), and the test expects exactly one call after
        // the bad input.
        new DispatchRunnable(4, new h_2(layout, utc) {
            @Override
            public void a() {
                invalid[0]++;
            }
        }, "MMM d, yyyy").run();
        // The expected message uses no-break spaces in place of ordinary spaces, in both the
        // pattern line and the example date, so the test builds today's date the same way.
        String today = new SimpleDateFormat("MMM d, yyyy", Locale.US).format(new Date()).replace(' ', '\u00a0');
        assertEquals("Invalid format.\nUse: MMM\u00a0d,\u00a0yyyy\nExample: " + today, layout.getError().toString());
        assertEquals(1, invalid[0]);
    }

    @Test
    public void threadGetsPriorityAndPolicyBeforeTaskRuns() throws Exception {
        // A policy that detects only disk reads, so it differs from the test thread's default
        // policy; policies are compared through toString.
        StrictMode.ThreadPolicy reads = new StrictMode.ThreadPolicy.Builder().detectDiskReads().build();
        Object[] seen = new Object[2];
        // The task runs on a fresh thread, so the priority and policy it sees can only come from
        // action 8, not from settings inherited from the test thread.
        Thread thread = new Thread(new DispatchRunnable(8, new a_2(Process.THREAD_PRIORITY_BACKGROUND, reads), (Runnable) () -> {
            seen[0] = Process.getThreadPriority(Process.myTid());
            seen[1] = StrictMode.getThreadPolicy().toString();
        }));
        thread.start();
        // join() orders the worker's writes to seen before the assertion reads them.
        thread.join();
        assertArrayEquals(new Object[]{Process.THREAD_PRIORITY_BACKGROUND, reads.toString()}, seen);
    }

    /**
     * Presets the future's stored value, runs action 9 with the callable and a FutureCompleter
     * around that future, then returns whatever the future holds afterwards.
     */
    private static Object complete(Callable<Object> callable, Object preset) {
        i_2 future = new i_2();
        future.value = preset;
        new DispatchRunnable(9, callable, new FutureCompleter(future)).run();
        return future.value;
    }

    @Test
    public void futureKeepsFirstCompletion() {
        // A plain result is stored as is, and a null result is stored as the NULL_VALUE sentinel.
        assertEquals("x", complete(() -> "x", null));
        assertSame(SettableFutureBase.NULL_VALUE, complete(() -> null, null));
        // With "first" already present, the later result "x" is not stored, so the first
        // completion wins.
        assertEquals("first", complete(() -> "x", "first"));
        Exception boom = new Exception();
        // A thrown exception is stored wrapped in a Failure that holds the same exception object.
        assertSame(boom, ((SettableFutureBase.Failure) complete(() -> {
            throw boom;
        }, null)).exception);
    }

    @Test
    public void limitedExecutorReleasesPermitAndStartsNextAfterFailure() {
        // Starting with zero permits makes the final count equal to the number of releases.
        Semaphore permits = new Semaphore(0);
        // Runnable::run as the inner executor runs work inline, so "next" lands in ran before
        // run() returns.
        k_2 executor = new k_2(permits, Runnable::run);
        List<String> ran = new ArrayList<>();
        executor.queue.add(() -> ran.add("next"));
        assertThrows(IllegalStateException.class, new DispatchRunnable(10, executor, (Runnable) () -> {
            ran.add("task");
            FAILING.run();
        })::run);
        assertEquals(Arrays.asList("task", "next"), ran);
        assertEquals(1, permits.availablePermits());
        // Action 26 also ends with one more permit after a failing task, taking the count from 1
        // to 2.
        assertThrows(IllegalStateException.class, new DispatchRunnable(26, new jq0(permits), FAILING)::run);
        assertEquals(2, permits.availablePermits());
    }

    @Test
    public void completionSourceGetsResultOrException() {
        TaskCompletionSource done = new TaskCompletionSource();
        // On success, action 23 sets the callable's result on the completion source.
        new DispatchRunnable(23, done, (Callable<Object>) () -> "done").run();
        assertEquals("done", done.getTask().getResult());
        TaskCompletionSource failed = new TaskCompletionSource();
        Exception boom = new Exception();
        // On failure, the same exception is set on the source and rethrown wrapped in a
        // RuntimeException whose cause is that exception.
        RuntimeException thrown = assertThrows(RuntimeException.class, new DispatchRunnable(23, failed, (Callable<Object>) () -> {
            throw boom;
        })::run);
        assertSame(boom, failed.getTask().getException());
        assertSame(boom, thrown.getCause());
    }

    /**
     * Runs one action and asserts the check; the check usually removes what the action added, so
     * each case leaves the shared list as it found it.
     */
    private static void reaches(int action, Object receiver, Object argument, BooleanSupplier reached) {
        new DispatchRunnable(action, receiver, argument).run();
        assertTrue("action " + action, reached.getAsBoolean());
    }

    @Test
    public void otherActionsReachTheirTargets() {
        List<Object> got = new ArrayList<>();
        Semaphore permits = new Semaphore(0);
        // {action, receiver} of the actions that run the runnable handed to them.
        for (Object[] c : new Object[][]{{2, new DispatchQueue()}, {15, null}, {16, null}, {24, new BackgroundQueue()}, {25, new ExponentialBackoff()}, {26, new jq0(permits)}}) {
            // c[0] is typed Object, so got.remove picks remove(Object) rather than remove by
            // index, and it returns true only if the runnable added that code.
            reaches((Integer) c[0], c[1], (Runnable) () -> got.add(c[0]), () -> got.remove(c[0]));
        }
        // Of the six runnable cases, only the jq0 one for code 26 touches the semaphore, so
        // exactly one permit is expected.
        assertEquals(1, permits.availablePermits());
        // These codes take a completion source as the argument, and the test only checks that its
        // task finished.
        for (Object[] c : new Object[][]{{12, new FirebaseFirestore()}, {17, new FirestoreClient()}, {28, new ImageDownload()}}) {
            TaskCompletionSource source = new TaskCompletionSource();
            reaches((Integer) c[0], c[1], source, () -> source.getTask().isComplete());
        }
        Provider provider = new Provider() {
        };
        o_2 optional = new o_2();
        m_2 lazySet = new m_2();
        reaches(5, optional, provider, () -> optional.provider == provider);
        reaches(6, lazySet, provider, () -> lazySet.providers.contains(provider));
        Event event = new Event();
        // Action 7 gets a map entry whose key is the handler and whose value is null; the handler
        // adds the event to got, and the check removes it.
        reaches(7, new AbstractMap.SimpleEntry<>((EventHandler) got::add, null), event, () -> got.remove(event));
        TaskCompletionSource source = new TaskCompletionSource();
        DataSnapshot snapshot = new DataSnapshot();
        reaches(11, source, snapshot, () -> source.getTask().getResult() == snapshot);
        LoadBundleTask task = new LoadBundleTask();
        // The chained assignment stores the progress object on the task and keeps the same
        // reference for the checks in the next two cases.
        LoadBundleTaskProgress progress = task.snapshot = new LoadBundleTaskProgress();
        reaches(13, task, (OnProgressListener) got::add, () -> got.remove(progress));
        reaches(14, new com.google.firebase.firestore.p_2(got::add), progress, () -> got.remove(progress));
        ConfigListenerRegistration registration = new ConfigListenerRegistration();
        ConfigUpdate update = new ConfigUpdate();
        reaches(99, registration, update, () -> registration.channel.contains(update));
    }
}
