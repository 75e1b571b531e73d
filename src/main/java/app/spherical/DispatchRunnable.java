/*
 * Bundles an integer action code with two objects, so that one Runnable class can carry many
 * unrelated deferred operations. run() switches on the code, casts the receiver and argument to
 * the types that case expects, and then does the work itself or passes both to a static helper.
 * Callers choose the code when they post the runnable to a handler or executor. A receiver or
 * argument of the wrong type fails with ClassCastException only when run() executes, not at
 * construction. Several cases run a task inside try/finally so that a release or completion step
 * still happens when the task throws.
 */
package app.spherical;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.StrictMode;
import android.view.Surface;

import androidx.appcompat.app.p_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DispatchQueue;

import com.fastvideodownloader.free.video.downloader.R;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.gms.internal.ads.jq0;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.datepicker.f0_2;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.LoadBundleTaskProgress;
import com.google.firebase.firestore.OnProgressListener;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.core.ActivityScope;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.BackgroundQueue;
import com.google.firebase.firestore.util.ExponentialBackoff;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.ImageDownload;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt$configUpdates$1$registration$1;
import com.google.protobuf.ByteString;

import db.PlayerSurfaceHolder;

import flows.ConfigListenerRegistration;

import futures.FutureCompleter;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;

import kotlin.jvm.internal.Intrinsics;

import resolvable.SettableFutureBase;

/**
 * Runs one of several small deferred actions, chosen by {@code action}, on {@code receiver} with {@code argument}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Any value not matched by cases 0 to 28, including negative
     * values, takes the default branch.
     */
    public final int action;
    /**
     * First operand of the chosen case. Its runtime type must match the cast in that case, so the
     * same field holds a view, a queue, a callable or a map entry depending on the code.
     */
    public final Object receiver;
    /**
     * Second operand, cast per case. In cases 3, 9 and 23 it carries the helper or callable and
     * the receiver carries the task or completion target; most other cases use the opposite order.
     */
    public final Object argument;

    /**
     * Stores the three values unchanged. No type check happens until run() casts them.
     */
    public DispatchRunnable(int action, Object receiver, Object argument) {
        this.action = action;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Installs the SurfaceTexture that SphericalRenderer.onSurfaceCreated posts with
                // code 0. The texture is wrapped in a new Surface, both are stored on the view,
                // and every registered player is switched to the new surface. The old texture and
                // surface are released only after that, so no player is still pointed at a
                // released surface.
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) this.receiver;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                SurfaceTexture oldSurfaceTexture = sphericalGLSurfaceView.G;
                Surface oldSurface = sphericalGLSurfaceView.H;
                Surface surface = new Surface(surfaceTexture);
                sphericalGLSurfaceView.G = surfaceTexture;
                sphericalGLSurfaceView.H = surface;
                // The holder list is a CopyOnWriteArrayList, so this loop does not throw if
                // holders are added or removed concurrently.
                for (PlayerSurfaceHolder holder : (CopyOnWriteArrayList<PlayerSurfaceHolder>) sphericalGLSurfaceView.b) {
                    holder.player.setVideoSurface(surface);
                }
                // The old values are null on the first installation, when there is nothing to
                // release.
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            case 1:
                p_2 executor = (p_2) this.receiver;
                Runnable task = (Runnable) this.argument;
                // getClass() here only forces a NullPointerException for a null executor before
                // the task runs.
                executor.getClass();
                // The finally block makes executor.b() run even when the task throws. The
                // exception still propagates to the caller.
                try {
                    task.run();
                    return;
                } finally {
                    executor.b();
                }
            case 2:
                DispatchQueue.a((DispatchQueue) this.receiver, (Runnable) this.argument);
                return;
            case 3:
                Runnable command = (Runnable) this.receiver;
                // The Kotlin checks throw a descriptive exception if either the captured command
                // or the outer instance is null, before the command runs.
                Intrinsics.checkNotNullParameter(command, "$command");
                p_2 owner = (p_2) this.argument;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // As in case 1, owner.b() runs in finally, so a throwing command does not skip it.
                try {
                    command.run();
                    return;
                } finally {
                    owner.b();
                }
            case 4:
                // Sets a three-line error on the date field: the invalid-format message, the
                // expected pattern, and an example built by formatting the time from f0_2.h() with
                // the watcher's formatter. Spaces become non-breaking spaces (U+00A0) so that each
                // line cannot wrap in the middle; for example, a pattern "d MMM yyyy" stays on one
                // line.
                com.google.android.material.datepicker.h_2 formatWatcher = (com.google.android.material.datepicker.h_2) this.receiver;
                TextInputLayout textInputLayout = formatWatcher.b;
                Context context = textInputLayout.getContext();
                String invalidFormat = context.getString(R.string.mtrl_picker_invalid_format);
                String useFormat = String.format(context.getString(R.string.mtrl_picker_invalid_format_use), ((String) this.argument).replace(' ', '\u00a0'));
                String example = context.getString(R.string.mtrl_picker_invalid_format_example);
                Date date = new Date(f0_2.h().getTimeInMillis());
                textInputLayout.setError(invalidFormat + "\n" + useFormat + "\n" + String.format(example, formatWatcher.C.format(date).replace(' ', '\u00a0')));
                formatWatcher.a();
                return;
            case 5:
                ComponentRuntime.b((com.google.firebase.components.o_2) this.receiver, (Provider) this.argument);
                return;
            case 6:
                ComponentRuntime.d((com.google.firebase.components.m_2) this.receiver, (Provider) this.argument);
                return;
            case 7:
                // The handler is the entry's key. The entry's value is not read here.
                Map.Entry entry = (Map.Entry) this.receiver;
                ((EventHandler) entry.getKey()).handle((Event) this.argument);
                return;
            case 8:
                com.google.firebase.concurrent.a_2 threadFactory = (com.google.firebase.concurrent.a_2) this.receiver;
                // Applies the factory's thread priority and, when one is set, its StrictMode
                // policy to whichever thread executes this runnable, before the task starts. The
                // settings therefore hold for the whole task.
                android.os.Process.setThreadPriority(threadFactory.C);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.D;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.argument).run();
                return;
            case 9:
                Callable callable = (Callable) this.receiver;
                FutureCompleter completer = (FutureCompleter) this.argument;
                try {
                    // Runs the callable and completes the completer's future with its result. Any
                    // exception from call() goes to completer.setException instead.
                    Object result = callable.call();
                    com.google.firebase.concurrent.i_2 future = (com.google.firebase.concurrent.i_2) completer.future;
                    future.getClass();
                    // A null result is stored as the NULL_VALUE marker, because a null value slot
                    // is what the compare-and-set below treats as "not yet completed".
                    if (result == null) {
                        result = SettableFutureBase.NULL_VALUE;
                    }
                    // The compare-and-set from null succeeds only if nothing has completed the
                    // future first. Only that winning call runs complete(); a losing call returns
                    // without touching the future.
                    if (SettableFutureBase.VALUE_UPDATER.compareAndSetValue(future, null, result)) {
                        SettableFutureBase.complete(future);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    completer.setException(e);
                    return;
                }
            case 10:
                Runnable queuedTask = (Runnable) this.argument;
                com.google.firebase.concurrent.k_2 limitedExecutor = (com.google.firebase.concurrent.k_2) this.receiver;
                Semaphore semaphore = (Semaphore) limitedExecutor.C;
                // The semaphore permit is released in finally, so a task that throws still returns
                // its permit. limitedExecutor.c() runs only after the permit is back.
                try {
                    queuedTask.run();
                    return;
                } finally {
                    semaphore.release();
                    limitedExecutor.c();
                }
            case 11:
                ((TaskCompletionSource) this.receiver).trySetResult((DataSnapshot) this.argument);
                return;
            case 12:
                // Cases 12 to 22 pass both operands to a static helper on the class named in each
                // cast.
                FirebaseFirestore.a((FirebaseFirestore) this.receiver, (TaskCompletionSource) this.argument);
                return;
            case 13:
                LoadBundleTask.a((LoadBundleTask) this.receiver, (OnProgressListener) this.argument);
                return;
            case 14:
                ((com.google.firebase.firestore.p_2) this.receiver).b.onProgress((LoadBundleTaskProgress) this.argument);
                return;
            case 15:
                ActivityScope.a((FragmentActivity) this.receiver, (Runnable) this.argument);
                return;
            case 16:
                ActivityScope.b((Activity) this.receiver, (Runnable) this.argument);
                return;
            case 17:
                FirestoreClient.r((FirestoreClient) this.receiver, (TaskCompletionSource) this.argument);
                return;
            case 18:
                FirestoreClient.s((FirestoreClient) this.receiver, (User) this.argument);
                return;
            case 19:
                FirestoreClient.p((FirestoreClient) this.receiver, (List) this.argument);
                return;
            case 20:
                LocalStore.g((LocalStore) this.receiver, (BundleMetadata) this.argument);
                return;
            case 21:
                LocalStore.r((LocalStore) this.receiver, (ByteString) this.argument);
                return;
            case 22:
                AsyncQueue.e((AsyncQueue) this.receiver, (AsyncQueue.TimerId) this.argument);
                return;
            case 23:
                TaskCompletionSource completionSource = (TaskCompletionSource) this.receiver;
                Callable resultCallable = (Callable) this.argument;
                try {
                    // On failure the exception is stored on the task and then rethrown wrapped in
                    // RuntimeException. The thread running this runnable therefore sees the
                    // failure as well as the task's listeners.
                    completionSource.setResult(resultCallable.call());
                    return;
                } catch (Exception e) {
                    completionSource.setException(e);
                    throw new RuntimeException(e);
                }
            case 24:
                // Cases 24 and 25 also delegate to a static helper, passing the queue or backoff
                // together with its task.
                BackgroundQueue.a((BackgroundQueue) this.receiver, (Runnable) this.argument);
                return;
            case 25:
                ExponentialBackoff.a((ExponentialBackoff) this.receiver, (Runnable) this.argument);
                return;
            case 26:
                Runnable blockingTask = (Runnable) this.argument;
                jq0 permitHolder = (jq0) this.receiver;
                permitHolder.getClass();
                try {
                    // The receiver's semaphore gets its permit back in finally, so a failing task
                    // does not hold the permit.
                    blockingTask.run();
                } finally {
                    ((Semaphore) permitHolder.C).release();
                }
                return;
            case 27:
                ((com.google.firebase.messaging.e_2) this.receiver).getClass();
                // getClass() only null-checks the receiver; the intent then goes to the static a()
                // of the same class.
                com.google.firebase.messaging.e_2.a((Intent) this.argument);
                return;
            case 28:
                ImageDownload.a((ImageDownload) this.receiver, (TaskCompletionSource) this.argument);
                return;
            default:
                // Every code not handled above delivers the config update to the registration.
                RemoteConfigKt$configUpdates$1$registration$1.a((ConfigListenerRegistration) this.receiver, (ConfigUpdate) this.argument);
                return;
        }
    }
}
