/*
 * Pairs an integer action code with one target object, so that a single Runnable class can carry
 * many unrelated deferred operations. run() switches on the code, casts the target and either does
 * the work itself or hands the target to a static helper. The codes cover releasing the spherical
 * view's surface, player-control and text-field updates, Firestore and Firebase internals, sliding
 * a drawer to its edge, releasing a DRM session reference, and, for any unlisted code, loading
 * emoji font metadata. A target of the wrong type fails only when run() executes.
 */
package app.spherical;

import activity.DrawnReporter;
import activity.PendingRunnableExecutor;

import analytics.EventInvoker;
import analytics.PlaybackEventCollector;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;

import buffers.FileBuffers;

import callbacks.ViewFinder;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.core.OnlineState;
import com.google.firebase.firestore.core.TransactionRunner;
import com.google.firebase.firestore.local.IndexBackfiller;
import com.google.firebase.firestore.local.LruGarbageCollector;
import com.google.firebase.firestore.local.SQLiteOverlayMigrationManager;
import com.google.firebase.firestore.remote.x_2;
import com.google.firebase.firestore.util.Assert;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Logger;
import com.google.firebase.firestore.util.Util;
import com.google.firebase.messaging.c0_2;
import com.google.firebase.messaging.p_2;
import com.google.firebase.storage.StorageTask;

import db.PlayerSurfaceHolder;

import drm.SessionHandle;
import drm.SessionReference;

import emoji.FontMetadataLoader;

import fonts.FontResult;

import java.nio.MappedByteBuffer;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

import metadata.MetadataReader;

import providers.FontProviderHelper;

import repository.MetadataRepository;

import trace.TraceSupport;

import typeface.TypefaceFactory;

import widgets.ViewStateController;

/**
 * Runs one of several small deferred actions, chosen by {@code action}, on {@code target}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch; any value outside 0 to 28 runs the font metadata load.
     */
    public final int action;
    public final Object target;

    /**
     * The argument order is the reverse of DispatchRunnable's constructor: the target comes first,
     * then the code.
     */
    public TaskRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    public TaskRunnable(AtomicReference atomicReference, com.google.firebase.firestore.remote.i_2 source) {
        this.action = 15;
        this.target = atomicReference;
    }

    /** Writes the queued entries back to the preferences as one separator-joined string. */
    private final void persistHistory() {
        // Holds the entries lock so the list cannot change while it is being joined. Every entry
        // is followed by the separator, including the last one: entries "a" and "b" with separator
        // "," are stored as "a,b,". commit() writes before returning.
        p_2 queue = (p_2) this.target;
        synchronized (queue.entries) {
            SharedPreferences.Editor edit = queue.preferences.edit();
            String key = queue.queueName;
            StringBuilder builder = new StringBuilder();
            for (String queuedEntry : queue.entries) {
                builder.append(queuedEntry);
                builder.append(queue.separator);
            }
            edit.putString(key, builder.toString()).commit();
        }
    }

    @Override
    public final void run() {
        MetadataRepository metadataRepository;
        boolean stillUnknown;
        int fromLeft;
        switch (this.action) {
            case 0:
                // Undoes what DispatchRunnable code 0 installed. Players are detached only when a
                // surface exists, and before anything is released. The texture and surface are
                // then released and both fields are cleared, so a later install finds nothing left
                // to release.
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) this.target;
                Surface surface = sphericalGLSurfaceView.H;
                if (surface != null) {
                    for (PlayerSurfaceHolder holder : (CopyOnWriteArrayList<PlayerSurfaceHolder>) sphericalGLSurfaceView.b) {
                        holder.player.setVideoSurface(null);
                    }
                }
                SurfaceTexture surfaceTexture = sphericalGLSurfaceView.G;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                sphericalGLSurfaceView.G = null;
                sphericalGLSurfaceView.H = null;
                return;
            case 1:
                int barConstant = DefaultTimeBar.s0;
                ((DefaultTimeBar) this.target).f(false);
                return;
            case 2:
                float[] controlConstants = StyledPlayerControlView.q0;
                ((StyledPlayerControlView) this.target).g();
                return;
            case 3:
                // Focus is requested at once, and the follow-up action is posted to the view's
                // message queue so it runs afterwards.
                EditText editText = (EditText) this.target;
                editText.requestFocus();
                editText.post(new com.google.android.material.bottomappbar.a_2(editText, 1));
                return;
            case 4:
                ((ViewStateController) this.target).updateState(true);
                return;
            case 5:
                ((com.google.android.material.textfield.c_2) this.target).t(true);
                return;
            case 6:
                com.google.android.material.textfield.h_2 dropdownHelper = (com.google.android.material.textfield.h_2) this.target;
                boolean popupShowing = dropdownHelper.h.isPopupShowing();
                dropdownHelper.t(popupShowing);
                dropdownHelper.m = popupShowing;
                return;
            case 7:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                return;
            case 8:
                ((ListenerRegistration) this.target).remove();
                return;
            case 9:
                TransactionRunner.b((TransactionRunner) this.target);
                return;
            case 10:
                IndexBackfiller.Scheduler.a((IndexBackfiller.Scheduler) this.target);
                return;
            case 11:
                com.google.firebase.firestore.local.LruGarbageCollector.GCScheduler.a((com.google.firebase.firestore.local.LruGarbageCollector.GCScheduler) this.target);
                return;
            case 12:
                SQLiteOverlayMigrationManager.a((SQLiteOverlayMigrationManager) this.target);
                return;
            case 13:
                com.google.firebase.firestore.remote.d_2 stream = (com.google.firebase.firestore.remote.d_2) ((q3_2) this.target).C;
                // Logs the stream's identity hash in hex, which tells streams of the same class
                // apart, then calls the stream's static _access$200 helper.
                Logger.debug(stream.getClass().getSimpleName(), "(%x) Stream is open", System.identityHashCode(stream));
                com.google.firebase.firestore.remote.d_2._access$200(stream);
                return;
            case 14:
                x_2 onlineStateTracker = (x_2) this.target;
                onlineStateTracker.c = null;
                if (onlineStateTracker.a == OnlineState.UNKNOWN) {
                    stillUnknown = true;
                } else {
                    stillUnknown = false;
                }
                // This timeout path requires the state to still be UNKNOWN. hardAssert fails
                // otherwise; when it passes, the timeout message is logged and the state moves to
                // OFFLINE.
                Assert.hardAssert(stillUnknown, "Timer should be canceled if we transitioned to a different state.");
                Locale locale = Locale.ENGLISH;
                onlineStateTracker.a("Backend didn't respond within 10 seconds\n");
                onlineStateTracker.b(OnlineState.OFFLINE);
                return;
            case 15:
                if (((AtomicReference) this.target).get() != null) {
                    throw new ClassCastException();
                }
                return;
            case 16:
                // Cases 16 to 18 hand the throwable, delayed task or exception to a static helper.
                AsyncQueue.f((Throwable) this.target);
                return;
            case 17:
                AsyncQueue.DelayedTask.a((AsyncQueue.DelayedTask) this.target);
                return;
            case 18:
                Util.d((RuntimeException) this.target);
                return;
            case 19:
                persistHistory();
                return;
            case 20:
                c0_2 bindRequest = (c0_2) this.target;
                bindRequest.a.getAction();
                // trySetResult completes the request's task with null, and leaves it unchanged if
                // it is already complete.
                bindRequest.b.trySetResult(null);
                return;
            case 21:
                StorageTask.b((StorageTask) this.target);
                return;
            case 22:
                PendingRunnableExecutor pendingExecutor = (PendingRunnableExecutor) this.target;
                Intrinsics.checkNotNullParameter(pendingExecutor, "this$0");
                // A null field means nothing is pending, so nothing runs. The field is cleared
                // only after run() returns.
                Runnable runnable = pendingExecutor.currentRunnable;
                if (runnable != null) {
                    runnable.run();
                    pendingExecutor.currentRunnable = null;
                    return;
                }
                return;
            case 23:
                DrawnReporter.runReport((DrawnReporter) this.target);
                return;
            case 24:
                PlaybackEventCollector collector = (PlaybackEventCollector) this.target;
                // The event with code 1028 is sent before the listener set is released, so that
                // listeners still receive it.
                collector.sendEvent(collector.currentEventTime(), 1028, new EventInvoker(23));
                collector.listeners.release();
                return;
            case 25:
                ((DrawerLayout) this.target).d(false);
                return;
            case 26:
                // Slides the watched drawer in by the edge size, closes the opposite one and cancels child touches.
                androidx.drawerlayout.widget.b_2 dragCallback = (androidx.drawerlayout.widget.b_2) this.target;
                int edgeSize = dragCallback.b.o;
                int gravity = dragCallback.a;
                if (gravity == Gravity.LEFT) {
                    fromLeft = 1;
                } else {
                    fromLeft = 0;
                }
                DrawerLayout drawerLayout = dragCallback.d;
                View drawerView;
                int targetLeft;
                if (fromLeft != 0) {
                    drawerView = drawerLayout.e(Gravity.LEFT);
                    // Example: for a 300-pixel-wide left drawer and an edge size of 20, targetLeft
                    // is -280, which shows 20 pixels. For a right drawer in a 1080-wide layout,
                    // targetLeft is 1060.
                    targetLeft = (drawerView != null ? -drawerView.getWidth() : 0) + edgeSize;
                } else {
                    drawerView = drawerLayout.e(Gravity.RIGHT);
                    targetLeft = drawerLayout.getWidth() - edgeSize;
                }
                // The drawer moves only when it exists, still lies further out than the target and
                // h() returns 0 for it. Otherwise the case does nothing.
                if (drawerView != null
                        && ((fromLeft != 0 && drawerView.getLeft() < targetLeft) || (fromLeft == 0 && drawerView.getLeft() > targetLeft))
                        && drawerLayout.h(drawerView) == 0) {
                    DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) drawerView.getLayoutParams();
                    dragCallback.b.u(drawerView, targetLeft, drawerView.getTop());
                    layoutParams.c = true;
                    drawerLayout.invalidate();
                    View otherDrawer = drawerLayout.e(gravity == Gravity.LEFT ? Gravity.RIGHT : Gravity.LEFT);
                    if (otherDrawer != null) {
                        drawerLayout.c(otherDrawer, true);
                    }
                    // T makes the cancel go out only once. The cancel is sent to every child so
                    // touches in progress end; the event is then recycled.
                    if (!drawerLayout.T) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            drawerLayout.getChildAt(index).dispatchTouchEvent(cancelEvent);
                        }
                        cancelEvent.recycle();
                        drawerLayout.T = true;
                    }
                }
                return;
            case 27:
                SessionReference sessionReference = (SessionReference) this.target;
                // The released flag makes a second run do nothing, so the session is released at
                // most once and the reference is removed from the manager's set only once. A null
                // session skips just the release call.
                if (!sessionReference.released) {
                    SessionHandle session = sessionReference.session;
                    if (session != null) {
                        session.release(sessionReference.eventDispatcher);
                    }
                    sessionReference.manager.sessionReferences.remove(sessionReference);
                    sessionReference.released = true;
                    return;
                }
                return;
            case 28:
                ((com.google.android.exoplayer2.drm.a_2) this.target).b(null);
                return;
            default:
                // Loads emoji font metadata. It fetches the font, requires result code 0, builds a
                // typeface and memory-maps the font file, then parses the metadata into a
                // MetadataRepository. Success or any Throwable is reported to the callback under
                // the lock, and cleanUp() runs on both of those paths.
                FontMetadataLoader loader = (FontMetadataLoader) this.target;
                synchronized (loader.lock) {
                    // With no callback there is nobody to report to, so nothing is fetched and
                    // cleanUp() is not called.
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontResult fontResult = loader.fetchFont();
                    int resultCode = fontResult.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any result code other than 0, for example 1, throws and is reported through
                    // onFailed below.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    try {
                        int traceLevel = TraceSupport.level;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontProviderHelper fontProviderHelper = loader.fontProvider;
                        Context context = loader.context;
                        fontProviderHelper.getClass();
                        Typeface typeface = TypefaceFactory.impl.createFromFontResults(context, new FontResult[]{fontResult}, 0);
                        MappedByteBuffer buffer = FileBuffers.mapFile(loader.context, fontResult.uri);
                        // A null buffer or typeface is turned into an exception so that the
                        // failure reaches onFailed.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepository = new MetadataRepository(typeface, MetadataReader.read(buffer));
                        } finally {
                            int innerTraceLevel = TraceSupport.level;
                            Trace.endSection();
                        }
                    } finally {
                        int outerTraceLevel = TraceSupport.level;
                        Trace.endSection();
                    }
                    // The callback is read again under the lock, because it may have become null
                    // while the font was loading. In that case the result is not delivered, but
                    // cleanUp() still runs.
                    synchronized (loader.lock) {
                        ViewFinder loadCallback = loader.callback;
                        if (loadCallback != null) {
                            loadCallback.onLoaded(metadataRepository);
                        }
                    }
                    loader.cleanUp();
                    return;
                } catch (Throwable failure) {
                    synchronized (loader.lock) {
                        ViewFinder loadCallback = loader.callback;
                        if (loadCallback != null) {
                            loadCallback.onFailed(failure);
                        }
                    }
                    loader.cleanUp();
                    return;
                }
        }
    }
}
