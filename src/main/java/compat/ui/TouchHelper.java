/*
 * Serves as one multipurpose helper whose int kind tag and Object target together decide what it
 * does: each constructor sets both, and each method casts target to the type it needs. Its roles
 * include forwarding touch events to a GestureDetector, hooks on an AudioRenderer and a
 * MediaPeriod, a composite over an array of TimedStream objects, a Uri-keyed byte cache, a
 * protobuf-style field writer, object factories, window-insets building and a pooled-buffer file
 * encoder. Only onTouchEvent2, create and createRenderer switch on kind. Every other method relies
 * on target having the right type, so calling a method that does not match the constructor used
 * throws ClassCastException.
 */
package compat.ui;

import app.helpers.AnalyticsClient;
import app.helpers.AnalyticsHost;
import app.helpers.AnalyticsListener;
import app.events3.ExoPlayerLibraryInfo;
import app.events3.Logger;
import app.misc.ArrayPool;
import app.util2.CoroutineLauncher;

import audio.AudioAttributes2;
import audio.AudioAttributesApi29;
import audio.AudioAttributesApi32;
import audio.AudioRenderer;
import audio.DispatchTask;
import cache.DiskCacheProvider;
import clock.Clock;
import emoji.ConfigHelper;
import emojitext.EmojiTextViewHelper;
import encode.Encoder;
import encode.Options;
import engine.DecodeJob;
import engine.DecodeJobFactory;
import engine.EngineJob;
import engine.EngineJobFactory;
import engine.EngineJobListener;
import engine.ResourceListener;
import executor.TaskExecutor;
import factory.ConnectionCallback;
import fonts.FontRequest;
import keys.DigestContainer;
import keys.ModelCache;
import listeners.ListenerHolder;
import loader.Renderer;
import loader.RendererContext;
import loader.RendererImplA;
import loader.TimedSource;
import media.BoundedCache;
import media.MediaPeriod;
import media.SampleStreamWrapper;
import playback.PlaybackListener;
import playlist.PlaylistBundle;
import playlist.PlaylistTracker;
import pool.Pool;
import profiles.ResultCallback;
import source.ResettableStream;
import source.TimedStream;
import source.TrackGroup;
import source.TrackGroupArray;
import streamloader.RendererImplB;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.common.ConnectionResult;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TouchHelper implements LinkAction, ResultCallback, ConnectionCallback,
        TimedSource, Encoder, TimedStream, ResettableStream, com.google.android.gms.common.internal.d_2,
        AnalyticsListener {

    /**
     * Tags the role; values set or tested in this class include 0 and 1 for touch forwarding, 3
     * for insets builders, 4 for insets controllers, 5 for the protobuf writer, 11 and 12 in
     * create, 16 in createRenderer, and 22 and 25 for the audio and media constructors.
     */
    public int kind;
    /**
     * The object owned for the role chosen by kind; its runtime type must match the methods later
     * called on this helper.
     */
    public Object target;

    /**
     * Generic constructor: the caller picks both the tag and a target of the matching type, for
     * example a TimedStream array for the composite stream methods or a LinkedHashMap for the byte
     * cache.
     */
    public TouchHelper(Object o, int kind_new) {
        this.kind = kind_new;
        target = o;
    }

    /**
     * Decodes a base64 image data URL into an input stream.
     */
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        // Checks only the prefix, the presence of a comma and a ';base64' suffix on the metadata.
        // For example, 'data:image/png;base64,<payload>' passes with meta 'data:image/png;base64',
        // while 'data:image/png,<payload>' fails at the suffix check.
        if(!dataUrl.startsWith("data:image")){
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        // The first comma ends the metadata, so the payload is everything after it.
        int commaPos = dataUrl.indexOf(',');
        if (commaPos == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        String meta = dataUrl.substring(0, commaPos);
        if (!meta.endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        // Base64.decode throws IllegalArgumentException on a malformed payload, the same exception
        // type as the format checks above.
        byte[] decodedBytes = Base64.decode(dataUrl.substring(commaPos + 1), Base64.DEFAULT);
        return new ByteArrayInputStream(decodedBytes);
    }

    public final void markAudioSinkReady() {
        // Does nothing when the renderer has no wakeup listener.
        if (((AudioRenderer) target).wakeupListener != null) {
            ((AudioRenderer) target).wakeupListener.player.sleepRequested = true;
        }
    }

    public final void loadPage(Uri uri) {
        PlaylistBundle innerPage = (PlaylistBundle) ((PlaylistTracker) ((MediaPeriod) target).playlistTracker).playlistBundles.get(uri);
        innerPage.loadPlaylist(innerPage.playlistUrl);
    }

    public final void enablePositionDiscontinuity() {
        ((AudioRenderer) target).allowPositionDiscontinuity = true;
    }

    @Override
    public final void onSourceAdded(TimedStream track) {
        MediaPeriod mediaPeriod = ((MediaPeriod) target);
        // Any added track makes the whole period ask its callback to continue loading; the track
        // argument is not inspected.
        mediaPeriod.callback.onContinueLoadingRequested(mediaPeriod);
    }

    public final void finishLoading() {
        // Pre-decrement: only the call that brings the pending count to 0 builds the track groups.
        // For example, with three wrappers the first two calls return at 2 and 1.
        if (--((MediaPeriod) target).pendingPrepareCount > 0) {
            return;
        }
        // The first pass sums group counts so the merged array can be sized exactly; the second
        // copies groups in wrapper order. For example, wrappers with 2 and 1 groups give [w0g0,
        // w0g1, w1g0].
        int trackCount = 0;
        for (SampleStreamWrapper track : ((MediaPeriod) target).sampleStreamWrappers) {
            track.assertPrepared();
            trackCount += track.trackGroups.length;
        }
        int i = 0;
        TrackGroup[] trackGroup = new TrackGroup[trackCount];
        for (SampleStreamWrapper track : ((MediaPeriod) target).sampleStreamWrappers) {
            track.assertPrepared();
            int trackState = track.trackGroups.length;
            int j = 0;
            while (j < trackState) {
                track.assertPrepared();
                trackGroup[i] = track.trackGroups.get(j);
                j++;
                i++;
            }
        }
        ((MediaPeriod) target).trackGroups = new TrackGroupArray(trackGroup);
        ((MediaPeriod) target).callback.onPrepared(((MediaPeriod) target));
    }

    public final boolean onTouchEvent2(MotionEvent event) {
        // Kind 0 holds the GestureDetector itself; any other kind holds a nested helper and
        // forwards to it, so a kind-1 helper reaches its detector one level down.
        switch (this.kind){
            case 0:
                return ((GestureDetector) this.target).onTouchEvent(event);
            default:
                return ((TouchHelper) (LinkAction) this.target).onTouchEvent2(event);
        }
    }

    public TouchHelper(MediaPeriod innerSampleQueue) {
        this(innerSampleQueue, 25);
    }

    public TouchHelper(AudioRenderer player){
        this(player, 22);
    }

    /**
     * Returns true as soon as any stream in the target array reports pending work; an empty array
     * gives false.
     */
    @Override
    public final boolean hasPendingWork() {
        TimedStream[] streams;
        int count;
        int index;
        TimedStream timedStream;
        streams = (TimedStream[]) target;
        count = streams.length;
        for (index = 0; index < count; index++) {
            timedStream = streams[index];
            if(timedStream.hasPendingWork()) return true;
        }
        return false;
    }

    public final void cacheBytes(Uri dataSpec, byte[] body) {
        AbstractMap<Uri, byte[]> dataCache = (LinkedHashMap) target;
        // Throws NullPointerException for a null Uri before the map is touched.
        dataSpec.getClass();
        // An existing entry for the same Uri is replaced.
        byte[] previous = dataCache.put(dataSpec, body);
    }

    public final byte[] removeCachedBytes(Uri dataSpec) {
        AbstractMap<Uri, byte[]> dataCache = (LinkedHashMap) target;
        dataSpec.getClass();
        // Returns null when nothing is cached for the Uri.
        return (byte[]) dataCache.remove(dataSpec);
    }

    public TouchHelper(AudioAttributes2 audioAttributes) {
        this.kind = 21;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(audioAttributes.contentType).setFlags(audioAttributes.flags).setUsage(audioAttributes.usage);
        // Capture policy and spatialization are set only on SDK levels whose builder supports
        // them, 29 and 32 respectively.
        if (ExoPlayerLibraryInfo.SDK_INT >= 29) {
            AudioAttributesApi29.setAllowedCapturePolicy(builder, audioAttributes.allowedCapturePolicy);
        }
        if(ExoPlayerLibraryInfo.SDK_INT >= 32){
            AudioAttributesApi32.setSpatializationBehavior(builder, audioAttributes.spatializationBehavior);
        }
        target = builder.build();
    }

    public TouchHelper(AudioAttributes2 audioAttributes, int i) {
        // The int argument is ignored.
        this(audioAttributes);
    }

    public TouchHelper(int kind_new, int i) {
        this.kind = kind_new;
        // The second int is ignored. Kinds 19, 27, 16, 26 and 20 get fixed targets. Every other
        // kind gets an empty insets builder chosen by SDK level, and below 29 that builder is a
        // ConsumedInsetsImpl starting from consumed insets.
        switch (this.kind){
            case 19:
                // TouchHelper(int) yields a kind-17 helper whose ModelCache refers back to that
                // nested helper.
                target = new TouchHelper(0);
                return;
            case 27:
                // Holds the ListenerHolder entries that removeListener scans.
                target = new CopyOnWriteArrayList<>();
                return;
            case 16:
                // The nested kind-15 helper's target is this helper, which links the two both
                // ways; createRenderer with kind 16 hands that nested helper to RendererImplA.
                target = new TouchHelper(this, 15);
                return;
            case 26:
                target = new SparseArray<>();
                return;
            case 20:
                target = null;
                return;
            default:
                if (Build.VERSION.SDK_INT >= 30){
                    target = new PrivateProfileParams();
                }
                else if (Build.VERSION.SDK_INT >=29){
                    target = new TrimEditorViewModel();
                }
                else{
                    target = new ConsumedInsetsImpl();
                }
        }
    }

    public TouchHelper(int i) {
        this.kind = 17;
        target = new ModelCache(this);
    }

    public TouchHelper(Object o) {
        this.kind = 24;
        // The argument is ignored; the target is a BoundedCache built with 5.
        target = new BoundedCache(5);
    }

    public TouchHelper(androidx.datastore.preferences.protobuf.s_2 output) {
        this.kind = 5;
        Charset charset = androidx.datastore.preferences.protobuf.h0_2.a;
        // A null output is rejected before any field is set.
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        // Stores this helper in the writer's c field, which writeGroup later hands to the field
        // writer for nested fields.
        output.c = this;
    }

    public TouchHelper() {
        this.kind = 6;
        // The emoji2 implementation is chosen by SDK level: 28 and above versus below.
        target = Build.VERSION.SDK_INT >= 28 ? new androidx.emoji2.text.e_2() : new androidx.emoji2.text.d_2();
    }

    public TouchHelper(Window window, View view) {
        this.kind = 4;
        int sdk = Build.VERSION.SDK_INT;
        // The insets controller implementation is chosen by SDK level: 30 and above, 26 to 29, or
        // below 26.
        if (sdk >= 30) {
            target = new InsetsControllerApi30(window);
        } else if (sdk >= 26) {
            target = new InsetsControllerApi26(window, view);
        } else {
            target = new InsetsControllerApi20(window, view);
        }
    }

    /**
     * Kind 1 wraps a nested helper of kind 0; any other kind wraps a {@link GestureDetector}.
     */
    public TouchHelper(Context context, GestureDetector.OnGestureListener listener, int kind_new) {
        this.kind = kind_new;
        if (kind_new != 1) {
            target = new GestureDetector(context, listener, null);
            return;
        }
        // A kind-1 helper therefore never holds the detector directly; onTouchEvent2 reaches it
        // through the nested kind-0 helper.
        target = new TouchHelper(context, listener, 0);
    }

    public TouchHelper(Context context, GestureDetector.OnGestureListener listener) {
        this(context, listener, 1);
    }

    public TouchHelper(WindowInsetsCompat insets) {
        this.kind = 3;
        int sdk = Build.VERSION.SDK_INT;
        // Seeds the builder with existing insets, using the same three SDK tiers as the int
        // constructor's default case; getWindowInsets later builds the result.
        if (sdk >= 30) {
            target = new PrivateProfileParams(insets);
        } else if (sdk >= 29) {
            target = new TrimEditorViewModel(insets);
        } else {
            target = new ConsumedInsetsImpl(insets);
        }
    }

    public final void removeListener(PlaybackListener listener) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so removing inside the loop does not
        // throw ConcurrentModificationException. Every holder whose listener is the same object,
        // compared by identity, is marked released and removed.
        for(ListenerHolder handlerAndListener : (CopyOnWriteArrayList<ListenerHolder>) this.target){
            if(handlerAndListener.listener == listener){
                handlerAndListener.released = true;
                ((CopyOnWriteArrayList<ListenerHolder>) this.target).remove(handlerAndListener);
            }
        }
    }

    public TouchHelper(TextView textView) {
        this.kind = 8;
        CoroutineLauncher.requireNonNull(textView, "textView cannot be null");
        this.target = new EmojiTextViewHelper(textView);
    }

    /**
     * Each write method below casts target to the writer given to the kind-5 constructor and
     * passes the field number, named description or protoField here, together with the value.
     */
    public final void writeBool(int description, boolean value) throws IOException {
        ((androidx.datastore.preferences.protobuf.s_2) target).N(description, value);
    }

    public final void writeBytes(int description, androidx.datastore.preferences.protobuf.k_2 value) throws IOException {
        ((androidx.datastore.preferences.protobuf.s_2) target).R(description, value);
    }

    public final void writeDouble(double value, int description) throws IOException {
        androidx.datastore.preferences.protobuf.s_2 protoWriter = (androidx.datastore.preferences.protobuf.s_2) target;
        // getClass() acts as a null check on the writer before the conversion.
        protoWriter.getClass();
        // Raw IEEE-754 bits keep NaN payloads intact; for example, 1.0 becomes 0x3FF0000000000000
        // and is written through the same call as writeFixed64.
        long fixed64 = Double.doubleToRawLongBits(value);
        protoWriter.X(description, fixed64);
    }

    public final void writeInt32(int description, int integer) throws IOException {
        ((androidx.datastore.preferences.protobuf.s_2) target).c0(description, integer);
    }

    public final void writeFixed32(int description, int integer) throws IOException {
        ((androidx.datastore.preferences.protobuf.s_2) target).V(description, integer);
    }

    public final void writeFixed64(int description, long integer) throws IOException {
        ((androidx.datastore.preferences.protobuf.s_2) target).X(description, integer);
    }

    public final void writeFloat(int description, float value) throws IOException {
        androidx.datastore.preferences.protobuf.s_2 protoWriter = (androidx.datastore.preferences.protobuf.s_2) target;
        protoWriter.getClass();
        // For example, 1.0f becomes 0x3F800000 and is written through the same call as
        // writeFixed32.
        int fixed32 = Float.floatToRawIntBits(value);
        protoWriter.V(description, fixed32);
    }

    public final void writeGroup(int protoField, androidx.datastore.preferences.protobuf.m1_2 fieldWriter, Object value) throws IOException {
        androidx.datastore.preferences.protobuf.s_2 output = (androidx.datastore.preferences.protobuf.s_2) target;
        androidx.datastore.preferences.protobuf.b_2 message = (androidx.datastore.preferences.protobuf.b_2) value;
        // Wire types 3 and 4 open and close the group
        output.n0(protoField, 3);
        // Nested fields go through fieldWriter between the start and end tags, using the helper
        // stored in the writer's c field.
        fieldWriter.i(message, output.c);
        output.n0(protoField, 4);
    }

    /**
     * Enums share writeInt32's call, so a negative enum value is written the same way as a
     * negative int32.
     */
    public final void writeEnum(int description, int value) throws IOException {
        ((androidx.datastore.preferences.protobuf.s_2) target).c0(description, value);
    }

    /**
     * Identical to writeUInt64Field.
     */
    public final void writeUInt64(int protoField, long value) throws IOException {
        ((androidx.datastore.preferences.protobuf.s_2) target).q0(protoField, value);
    }

    /**
     * The writer's call takes the message before fieldWriter, the reverse of this method's
     * parameter order.
     */
    public final void writeMessage(int description, androidx.datastore.preferences.protobuf.m1_2 fieldWriter, Object obj) throws IOException {
        ((androidx.datastore.preferences.protobuf.s_2) target).f0(description, (androidx.datastore.preferences.protobuf.b_2) obj, fieldWriter);
    }

    /**
     * Signed fixed32 uses the same call as writeFixed32, since the raw 32 bits are identical.
     */
    public final void writeSFixed32(int description, int integer) throws IOException {
        ((androidx.datastore.preferences.protobuf.s_2) target).V(description, integer);
    }

    public final void writeSFixed64(int description, long integer) throws IOException {
        ((androidx.datastore.preferences.protobuf.s_2) target).X(description, integer);
    }

    /**
     * ZigZag mapping via an arithmetic shift: 0 maps to 0, -1 to 1, 1 to 2 and -2 to 3, so small
     * magnitudes of either sign stay small.
     */
    public final void writeSInt32(int description, int integer) throws IOException {
       ((androidx.datastore.preferences.protobuf.s_2) target).o0(description, integer >> 31 ^ integer << 1);
    }

    /**
     * The same ZigZag mapping, with a 63-bit shift for 64-bit values.
     */
    public final void writeSInt64(int description, long integer) throws IOException {
        ((androidx.datastore.preferences.protobuf.s_2) target).q0(description, integer >> 63 ^ integer << 1);
    }

    /**
     * Unlike writeInt32, the raw int goes through o0, the same call writeSInt32 uses.
     */
    public final void writeUInt32(int description, int integer) throws IOException {
        ((androidx.datastore.preferences.protobuf.s_2) target).o0(description, integer);
    }

    public final void writeUInt64Field(int protoField, long value) throws IOException {
        ((androidx.datastore.preferences.protobuf.s_2) target).q0(protoField, value);
    }

    /**
     * When the result's b field is 0, the client requests its remote service with its own scopes.
     * Otherwise the result is forwarded to the object returned by zzc, if there is one.
     */
    @Override
    public final void a(ConnectionResult connectionResult) {
        if (connectionResult.b == 0) {
            com.google.android.gms.common.internal.f_2 client = (com.google.android.gms.common.internal.f_2) this.target;
            client.getRemoteService(null, client.getScopes());
        } else if (com.google.android.gms.common.internal.f_2.zzc((com.google.android.gms.common.internal.f_2) this.target) != null) {
            com.google.android.gms.common.internal.f_2.zzc((com.google.android.gms.common.internal.f_2) this.target)
                    .c(connectionResult);
        }
    }

    /**
     * Stores the result code on the ProfileInstallReceiver target. For codes 6, 7 and 8, obj must
     * be a Throwable or null, or the cast throws ClassCastException.
     */
    @Override
    public final void onResult(int result, Object obj) {
        if (result == 6 || result == 7 || result == 8) {
            Throwable throwable = (Throwable) obj;
        }
        ((ProfileInstallReceiver) target).setResultCode(result);
    }

    /**
     * Kinds 11 and 12 build a new job from the factory's fields on every call. Every other kind
     * returns a fresh SHA-256 digest container, with NoSuchAlgorithmException wrapped in a
     * RuntimeException.
     */
    @Override
    public final Object create() {
        switch (this.kind){
            case 11:
                return new DecodeJob((DiskCacheProvider) ((DecodeJobFactory) target).diskCacheProvider, (Pool) ((DecodeJobFactory) target).pool);
            case 12:
                return new EngineJob((TaskExecutor) ((EngineJobFactory) target).diskCacheExecutor,
                        (TaskExecutor) ((EngineJobFactory) target).sourceExecutor,
                        (TaskExecutor) ((EngineJobFactory) target).sourceUnlimitedExecutor,
                        (TaskExecutor) ((EngineJobFactory) target).animationExecutor,
                        (EngineJobListener) ((EngineJobFactory) target).jobListener,
                        (ResourceListener) ((EngineJobFactory) target).resourceListener,
                        (Pool) ((EngineJobFactory) target).pool);
            default:
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                    return new DigestContainer(messageDigest);
                } catch (NoSuchAlgorithmException e2) {
                    throw new RuntimeException(e2);
                }
        }
    }

    /**
     * rendererContext is not used. Kind 16 passes its nested kind-15 helper to RendererImplA, and
     * other kinds pass target to RendererImplB.
     */
    @Override
    public final Renderer createRenderer(RendererContext rendererContext) {
        switch (kind){
            case 16:
                return new RendererImplA((TouchHelper)target, 0);
            default:
                return new RendererImplB((TouchHelper) target);
        }
    }

    /**
     * Long.MIN_VALUE from a stream means it has no timestamp, and that stream is skipped. For
     * example, 500, MIN_VALUE and 200 give 200; if every stream reports MIN_VALUE, or there are
     * none, the result is MIN_VALUE.
     */
    @Override
    public final long getMinTimestamp() {
        long min = Long.MAX_VALUE;
        TimedStream[] streams;
        int count;
        int index;
        TimedStream timedStream;
        streams = (TimedStream[])target;
        count = streams.length;
        for (index = 0; index < count; index++) {
            timedStream = streams[index];
            long min2 = timedStream.getMinTimestamp();
            if (min2 != Long.MIN_VALUE) {
               min =  Math.min(min, min2);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    /**
     * Repeats passes until one advances nothing or no stream has a timestamp. Each pass advances
     * the streams sitting at the overall minimum or at or below the target time. For example, with
     * streams at 400 and 500 and timestamp 300, the stream at 400 is still advanced because it
     * holds the minimum. Returns whether any pass advanced.
     */
    @Override
    public final boolean advanceTo(long timestamp) {
        boolean advanced = false;
        while (true) {
            boolean advancedTo = false;
            long minTimestamp = getMinTimestamp();
            TimedStream[] streams;
            int count;
            int index;
            TimedStream timedStream;
            if (minTimestamp == Long.MIN_VALUE) {
                return advanced;
            }
            streams = (TimedStream[])target;
            count = streams.length;
            for (index = 0; index < count; index++) {
                timedStream = streams[index];
                long min = timedStream.getMinTimestamp();
                boolean isInRange = min == minTimestamp || (min != Long.MIN_VALUE && min <= timestamp);
                advancedTo |= isInRange ? timedStream.advanceTo(timestamp) : false;
            }
            advanced |= advancedTo;
            if (!advancedTo) {
                return advanced;
            }
        }
    }

    /**
     * Combines with Math.min, so the result is the smallest of the streams' maximum timestamps,
     * skipping MIN_VALUE. For example, 900 and 600 give 600, and if no stream reports a value the
     * result is MIN_VALUE.
     */
    @Override
    public final long getMaxTimestamp() {
        TimedStream[] streams;
        int count;
        int index;
        TimedStream timedStream;
        long maxTimestamp = Long.MAX_VALUE;
        streams = (TimedStream[])target;
        count = streams.length;
        for (index = 0; index < count; index++) {
            timedStream = streams[index];
            long thisMaxTimestamp = timedStream.getMaxTimestamp();
            if (thisMaxTimestamp != Long.MIN_VALUE) {
                maxTimestamp = Math.min(maxTimestamp, thisMaxTimestamp);
            }
        }
        return maxTimestamp == Long.MAX_VALUE ? Long.MIN_VALUE : maxTimestamp;
    }

    /**
     * Does nothing for any kind.
     */
    @Override
    public final void reset() {
    }

    /**
     * Forwards the same position to every stream, in array order.
     */
    @Override
    public final void seekTo(long timeUs) {
        TimedStream[] streams;
        int count;
        int index;
        TimedStream timedStream;
        streams = (TimedStream[])target;
        count = streams.length;
        for (index = 0; index < count; index++) {
            timedStream = streams[index];
            timedStream.seekTo(timeUs);
        }
    }

    /**
     * Copies the InputStream into the file through a 64 KiB buffer borrowed from the ArrayPool
     * target. Returns true only when every byte was written and the first close succeeded, and
     * false on any IOException. The buffer goes back to the pool in finally on every path, and the
     * input stream is left open.
     */
    @Override
    public final boolean encode(Object data, File file, Options options) {
        InputStream stream = (InputStream) data;
        byte[] buffer = (byte[]) ((ArrayPool) target).get(65536, byte[].class);
        boolean success = false;
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Closing inside the try makes a failure during close count as a failed write.
            out.close();
            success = true;
        } catch (IOException e) {
            // Write failure is reported through the return value
        } finally {
            // Covers the paths where an exception skipped the close above.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            ((ArrayPool) target).put(buffer);
        }
        return success;
    }

    /**
     * Only an empty or null origin is accepted, since TextUtils.isEmpty is true for both; any
     * other origin throws IllegalStateException. Events are logged with origin 'auto' and the
     * current wall-clock time.
     */
    @Override
    public final void logEvent( String origin, String name, Bundle params) {
        if(!TextUtils.isEmpty(origin)) {
            ((AnalyticsClient) ((AnalyticsHost) this.target).client).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        AnalyticsHost host = (AnalyticsHost) this.target;
        ((Clock) host.getClock()).getClass();
        host.logEventInternal("auto", name, params, true, true, System.currentTimeMillis());
    }

    /**
     * The target must be an insets builder, as set by the WindowInsetsCompat constructor or by the
     * int constructor's default case.
     */
    public final WindowInsetsCompat getWindowInsets() {
        return ((WindowInsetsCompatImpl) target).build();
    }

    /**
     * Every signing certificate of the provider's package goes into one inner list, so the request
     * carries a single certificate set. A NameNotFoundException from the lookup propagates to the
     * caller.
     */
    public final FontRequest buildFontRequest(ProviderInfo provider, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        String authority = provider.authority;
        String packageName = provider.packageName;
        Signature[] signatures = ((ConfigHelper) target).getSigningSignatures(packageManager, packageName);
        ArrayList arrayList = new ArrayList();
        for (Signature signature : signatures) {
            arrayList.add(signature.toByteArray());
        }
        List singletonList = Collections.singletonList(arrayList);
        return new FontRequest(authority, packageName, "emojicompat-emoji-font", singletonList);
    }

    /**
     * The error is always logged. It is also posted to the dispatcher's handler when one is
     * present; otherwise nothing is dispatched.
     */
    public final void reportAudioSinkError(Exception audioSinkError) {
        Logger.d("Audio sink error", audioSinkError);
        androidx.fragment.app.g0_2 eventDispatcher = ((AudioRenderer) this.target).eventDispatcher;
        Handler handler = (Handler) eventDispatcher.b;
        if(handler != null){
            handler.post(new DispatchTask(eventDispatcher, audioSinkError, 0));
        }
    }

}
