/*
 * Adapts a fixed set of single-method callback interfaces onto one class, so a single instance can
 * serve as a function, continuation, listener, bundle creator, insets listener and so on. The int
 * kind given to the constructor is the only state, and apply, fromBundle, extract, invoke, then
 * and a each switch on it to choose a target. The other callbacks ignore kind and behave the same
 * for every instance. Each switch sends any kind it does not list to its default branch, so an
 * instance built for one interface still gives a result from another interface's default path.
 */
package app.bridge;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.base.Supplier;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.core.CompositeFilter;
import com.google.firebase.firestore.core.FieldFilter;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.util.Function;
import com.google.firebase.firestore.util.Listener;
import com.google.firebase.firestore.util.Util;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.storage.OnPausedListener;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.t_2;

import media.Bundleable;
import media.BundleableCreator;
import media.Format;
import media.FormatBuilder;
import media.HeartRating;
import media.LoadController;
import media.PlayerListener;
import media.Rating;

import events.FlagEvents;

import java.util.ArrayList;
import java.util.List;

import frames.FrameFilter;
import frames.FrameSource;

import transport.Transformer;

import util.Checks;
import util.Flags;
import util.ListenerEvent;

import video.ColorInfo;

public final class DispatchAdapter implements OnApplyWindowInsetsListener, Transformer, LibraryVersionComponent.VersionExtractor,
        ComponentRegistrarProcessor, Deferred.DeferredHandler, Supplier, ImmutableSortedMap.Builder.KeyTranslator,
        Function, Continuation, Listener, t_2, FrameFilter, FrameSource, ListenerEvent, BundleableCreator {
    /**
     * Set once in the constructor and never changed. In each switch, a value with no case of its
     * own falls to the default branch.
     */
    public final int kind;

    public DispatchAdapter(int i) {
        this.kind = i;
    }

    /**
     * Kinds 13, 15 and 21 route obj to their own conversion. Any other kind casts obj to Flags and
     * wraps it in a new FlagEvents, so a non-Flags argument fails with ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 13:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
            case 15:
                return CompositeFilter.a((FieldFilter) obj);
            case 21:
                return ((MessagingClientEventExtension) obj).toByteArray();
            default:
                return new FlagEvents((Flags) obj);
        }
    }

    /**
     * Kind 28 rebuilds a Format from the bundle's keyed fields. Every other kind reads a
     * HeartRating.
     */
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 28:
                FormatBuilder builder = new FormatBuilder();
                if (bundle != null) {
                    // Setting the class loader lets the later getParcelable calls resolve the
                    // Metadata and DrmInitData classes when the bundle is unparcelled.
                    bundle.setClassLoader(Checks.class.getClassLoader());
                }
                String id = bundle.getString(Format.FIELD_ID);
                Format defaults = Format.DEFAULT;
                // Each string field falls back to the matching field of Format.DEFAULT when its
                // key is absent. Int, long and float fields get the same fallback through the
                // default-value overloads of the getters.
                builder.id = id == null ? defaults.id : id;
                String label = bundle.getString(Format.FIELD_LABEL);
                builder.label = label == null ? defaults.label : label;
                String language = bundle.getString(Format.FIELD_LANGUAGE);
                builder.language = language == null ? defaults.language : language;
                builder.selectionFlags = bundle.getInt(Format.FIELD_SELECTION_FLAGS, defaults.selectionFlags);
                builder.roleFlags = bundle.getInt(Format.FIELD_ROLE_FLAGS, defaults.roleFlags);
                builder.averageBitrate = bundle.getInt(Format.FIELD_AVERAGE_BITRATE, defaults.averageBitrate);
                builder.peakBitrate = bundle.getInt(Format.FIELD_PEAK_BITRATE, defaults.peakBitrate);
                String codecs = bundle.getString(Format.FIELD_CODECS);
                builder.codecs = codecs == null ? defaults.codecs : codecs;
                Metadata metadata = (Metadata) bundle.getParcelable(Format.FIELD_METADATA);
                builder.metadata = metadata == null ? defaults.metadata : metadata;
                String containerMimeType = bundle.getString(Format.FIELD_CONTAINER_MIME_TYPE);
                builder.containerMimeType = containerMimeType == null ? defaults.containerMimeType : containerMimeType;
                String sampleMimeType = bundle.getString(Format.FIELD_SAMPLE_MIME_TYPE);
                builder.sampleMimeType = sampleMimeType == null ? defaults.sampleMimeType : sampleMimeType;
                builder.maxInputSize = bundle.getInt(Format.FIELD_MAX_INPUT_SIZE, defaults.maxInputSize);
                ArrayList initializationData = new ArrayList();
                int i = 0;
                while (true) {
                    // Initialization data entries are stored under the field key plus "_" and the
                    // index in base 36, so index 10 reads key suffix "_a". Reading stops at the
                    // first missing index, so a gap ends the list there.
                    byte[] byteArray = bundle.getByteArray(Format.FIELD_INITIALIZATION_DATA + "_" + Integer.toString(i, 36));
                    if (byteArray == null) {
                        builder.initializationData = initializationData;
                        // drmInitData and projectionData have no Format.DEFAULT fallback and stay
                        // null when their keys are absent.
                        builder.drmInitData = (DrmInitData) bundle.getParcelable(Format.FIELD_DRM_INIT_DATA);
                        builder.subsampleOffsetUs = bundle.getLong(Format.FIELD_SUBSAMPLE_OFFSET_US, defaults.subsampleOffsetUs);
                        builder.width = bundle.getInt(Format.FIELD_WIDTH, defaults.width);
                        builder.height = bundle.getInt(Format.FIELD_HEIGHT, defaults.height);
                        builder.frameRate = bundle.getFloat(Format.FIELD_FRAME_RATE, defaults.frameRate);
                        builder.rotationDegrees = bundle.getInt(Format.FIELD_ROTATION_DEGREES, defaults.rotationDegrees);
                        builder.pixelWidthHeightRatio = bundle.getFloat(Format.FIELD_PIXEL_WIDTH_HEIGHT_RATIO, defaults.pixelWidthHeightRatio);
                        builder.projectionData = bundle.getByteArray(Format.FIELD_PROJECTION_DATA);
                        builder.stereoMode = bundle.getInt(Format.FIELD_STEREO_MODE, defaults.stereoMode);
                        Bundle colorInfoBundle = bundle.getBundle(Format.FIELD_COLOR_INFO);
                        // colorInfo is set only when a nested bundle is present; otherwise the
                        // builder keeps its own value.
                        if (colorInfoBundle != null) {
                            builder.colorInfo = (ColorInfo) ColorInfo.CREATOR.fromBundle(colorInfoBundle);
                        }
                        builder.channelCount = bundle.getInt(Format.FIELD_CHANNEL_COUNT, defaults.channelCount);
                        builder.sampleRate = bundle.getInt(Format.FIELD_SAMPLE_RATE, defaults.sampleRate);
                        builder.pcmEncoding = bundle.getInt(Format.FIELD_PCM_ENCODING, defaults.pcmEncoding);
                        builder.encoderDelay = bundle.getInt(Format.FIELD_ENCODER_DELAY, defaults.encoderDelay);
                        builder.encoderPadding = bundle.getInt(Format.FIELD_ENCODER_PADDING, defaults.encoderPadding);
                        builder.accessibilityChannel = bundle.getInt(Format.FIELD_ACCESSIBILITY_CHANNEL, defaults.accessibilityChannel);
                        builder.tileCountHorizontal = bundle.getInt(Format.FIELD_TILE_COUNT_HORIZONTAL, defaults.tileCountHorizontal);
                        builder.tileCountVertical = bundle.getInt(Format.FIELD_TILE_COUNT_VERTICAL, defaults.tileCountVertical);
                        builder.cryptoType = bundle.getInt(Format.FIELD_CRYPTO_TYPE, defaults.cryptoType);
                        return new Format(builder);
                    }
                    initializationData.add(byteArray);
                    i++;
                }
            default:
                // The rating type must be 0, and a missing key yields -1, which fails the check.
                // The rated flag then picks the constructor: a rated bundle passes its heart flag,
                // while an unrated one uses the no-argument form.
                Checks.checkArgument(bundle.getInt(Rating.FIELD_RATING_TYPE, -1) == 0);
                return bundle.getBoolean(HeartRating.FIELD_RATED, false) ? new HeartRating(bundle.getBoolean(HeartRating.FIELD_IS_HEART, false)) : new HeartRating();
        }
    }

    /**
     * Returns false for every version and id combination, whatever kind is.
     */
    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }

    /**
     * Kinds 7, 8 and 9 call c, b and d on FirebaseCommonRegistrar, and every other kind calls a.
     * In all cases obj must be a Context.
     */
    @Override
    public String extract(Object obj) {
        switch (this.kind) {
            case 7:
                return FirebaseCommonRegistrar.c((Context) obj);
            case 8:
                return FirebaseCommonRegistrar.b((Context) obj);
            case 9:
                return FirebaseCommonRegistrar.d((Context) obj);
            default:
                return FirebaseCommonRegistrar.a((Context) obj);
        }
    }

    /**
     * Builds a new LoadController on each call instead of returning a shared one.
     */
    @Override
    public Object get() {
        return new LoadController();
    }

    @Override
    public void handle(Provider provider) {
    }

    /**
     * Kind 26 reports to the listener a playback error built from error type 2, a timeout
     * exception and code 1003. Any other kind just calls onPlayerEvent.
     */
    @Override
    public void invoke(Object obj) {
        PlayerListener listener;
        switch (this.kind) {
            case 26:
                listener = (PlayerListener) obj;
                ExoTimeoutException exoTimeoutException = new ExoTimeoutException("Player release timed out.");
                listener.onPlayerError(new ExoPlaybackException(2, exoTimeoutException, 1003));
                return;
            default:
                listener = (PlayerListener) obj;
                listener.onPlayerEvent();
                return;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Replaces the view's padding on all four sides with the system-bar insets. It returns the
        // insets unchanged, so child views still receive them.
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsets;
    }

    @Override
    public void onValue(Object obj) {
        // obj must be a String, or the cast throws before FirestoreClient.l runs.
        FirestoreClient.l((String) obj);
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's own component list without filtering or copying it here.
        return componentRegistrar.getComponents();
    }

    @Override
    public Object then(Task task) {
        // Kinds 16, 18 and 19 hand the finished task to their own continuation. Every other kind
        // uses FcmBroadcastProcessor.c.
        switch (this.kind) {
            case 16:
                return FirestoreClient.i(task);
            case 18:
                return Transaction.b(task);
            case 19:
                return Util.e(task);
            default:
                return FcmBroadcastProcessor.c(task);
        }
    }

    @Override
    public Object translate(Object obj) {
        return ImmutableSortedMap.Builder.a(obj);
    }

    /**
     * Kind 22 forwards the snapshot as progress, and every other kind forwards it as a pause. Both
     * paths cast the snapshot to StorageTask.ProvideError.
     */
    @Override
    public void a(Object listener, Object snapshot) {
        switch (this.kind) {
            case 22:
                ((OnProgressListener) listener).onProgress((StorageTask.ProvideError) snapshot);
                return;
            default:
                ((OnPausedListener) listener).onPaused((StorageTask.ProvideError) snapshot);
                return;
        }
    }
}
