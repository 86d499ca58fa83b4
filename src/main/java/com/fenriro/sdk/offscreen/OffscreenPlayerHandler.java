/*
 * Turns each offscreen player request into a Message holding a numeric code and, where needed, a
 * Pair or an argument bundle. handleMessage unpacks the message and calls the matching method on
 * the OffscreenPlayerThread returned by getThread. When getThread returns null, the message is
 * dropped with a warning. Frame traffic is throttled at both ends: a camera Image is closed
 * instead of queued when another one is already pending, and a skippable FullImageData frame is
 * released unprocessed when a newer one is still waiting. Shutdown clears the whole queue before
 * posting its own message.
 */
package com.fenriro.sdk.offscreen;

import android.graphics.SurfaceTexture;
import android.media.Image;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.fenriro.sdk.effect_player.JsCallback;
import com.fenriro.sdk.core.threads.WeakHandler;
import com.fenriro.sdk.internal.utils.Logger;
import com.fenriro.sdk.types.FullImageData;

public class OffscreenPlayerHandler extends WeakHandler<OffscreenPlayerThread> {

    /**
     * Image process listener.
     *
     * @param listener {@link ImageProcessedListener} implementation.
     */
    public void sendImage2ProcessListener(ImageProcessedListener listener, Handler handler) {
        // The listener and the Handler it is meant to be called through are sent together in one
        // bundle, so the thread receives both in a single step.
        sendMessage(obtainMessage(MSG_SET_LISTENER,
                new ListenerArgBundle(listener, handler)
        ));
    }

    public static class ListenerArgBundle {
        private final ImageProcessedListener listener;
        private final Handler handler;

        public ListenerArgBundle(ImageProcessedListener listener, Handler handler) {
            this.listener = listener;
            this.handler = handler;
        }
    }

    /**
     * These codes only need to be distinct from one another; handleMessage dispatches on them and
     * throws for any other value.
     */
    private static final int MSG_CALL_JS_METHOD = 5;
    private static final int MSG_CAMERA_IMAGE_PROCESS = 3;
    private static final int MSG_ENABLE_AUDIO = 13;
    private static final int MSG_EVAL_JS = 8;
    private static final int MSG_FULL_IMAGE_DATA = 4;
    private static final int MSG_LOAD_EFFECT = 1;
    private static final int MSG_LOAD_EFFECT_EXT = 12;
    private static final int MSG_PLAYBACK_PAUSE = 10;
    private static final int MSG_PLAYBACK_PLAY = 9;
    private static final int MSG_PLAYBACK_STOP = 11;
    private static final int MSG_SET_LISTENER = 6;
    private static final int MSG_SET_SURFACE = 7;
    private static final int MSG_SHUTDOWN = 0;
    private static final int MSG_UNLOAD_EFFECT = 2;

    /**
     * Call method of JS context.
     *
     * @param method method name
     * @param args   method arguments
     */
    public void sendCallJSMethod(@NonNull String method, @NonNull String args) {
        // The Pair's first value is the method name and its second is the arguments string;
        // handleMessage casts each back to String.
        sendMessage(obtainMessage(MSG_CALL_JS_METHOD, new Pair<>(method, args)));
    }

    /**
     * Enable or disable audio.
     *
     * @param enable true to enable, false to disable
     */
    public void sendEnableAudio(boolean enable) {
        // The flag is boxed into a Boolean for msg.obj and unboxed again in handleMessage.
        sendMessage(obtainMessage(MSG_ENABLE_AUDIO, enable));
    }

    /**
     * Evaluate JS source code.
     *
     * @param src      js source
     * @param callback callback to execute
     */
    public void sendEvalJs(@NonNull String src, JsCallback callback) {
        // The callback may be null and is passed through unchanged to handleEvalJs.
        sendMessage(obtainMessage(MSG_EVAL_JS, new Pair<>(src, callback)));
    }

    /**
     * Send {@link FullImageData} to Effect Player for processing.
     *
     * @param fullImageData image to process.
     * @param releaseCallback {@link ReleaseCallback} object which would release 'fullImageData' resources
     *                        OR null
     *
     * @param timestamp frame timestamp.
     * @param isFrameSkipable if the frame could be thrown away when another one is already in queue
     */
    public void sendFullImage2Process(@NonNull FullImageData fullImageData,
            ReleaseCallback releaseCallback,
            @NonNull OEPImageFormat outputImageFormat,
            long timestamp,
            boolean isFrameSkipable)
    {
        // Every frame is queued here; whether it is skipped is decided only when its message is
        // handled.
        sendMessage(obtainMessage(MSG_FULL_IMAGE_DATA,
                new ProcessFullImageDataArgBundle(
                        fullImageData,
                        releaseCallback,
                        outputImageFormat,
                        timestamp,
                        isFrameSkipable
        )));
    }

    /**
     * releaseCallback may be null. In that case a skipped frame is simply dropped without any
     * release call.
     */
    public static class ProcessFullImageDataArgBundle {
        @NonNull
        private final FullImageData data;
        private final ReleaseCallback releaseCallback;
        @NonNull
        private final OEPImageFormat outputImageFormat;
        private final long timestamp;
        private final boolean isFrameSkipable;

        public ProcessFullImageDataArgBundle(
            @NonNull FullImageData data,
            ReleaseCallback releaseCallback,
            OEPImageFormat outputImageFormat,
            long timestamp,
            boolean isFrameSkipable)
        {
            this.data = data;
            this.releaseCallback = releaseCallback;
            this.outputImageFormat = outputImageFormat;
            this.timestamp = timestamp;
            this.isFrameSkipable = isFrameSkipable;
        }
    }

    /**
     * Send {@link Image} to Effect Player for processing.
     *
     * @param image image to process.
     * @param orient image orientation
     */
    public void sendImage2Process(@NonNull Image image,
            @NonNull ImageOrientation orient,
            @NonNull OEPImageFormat outputImageFormat,
            long timestamp)
    {
        // At most one camera Image waits in the queue at a time. If frames A, B and C arrive while
        // A is still pending, B and C are closed right away, so a caller must not touch an Image
        // after passing it in.
        if (!hasMessages(MSG_CAMERA_IMAGE_PROCESS)) {
            sendMessage(obtainMessage(MSG_CAMERA_IMAGE_PROCESS,
                    new ProcessAndroidCameraImageArgBundle(image, orient, outputImageFormat, timestamp)
            ));
        } else {
            image.close();
        }
    }

    public static class ProcessAndroidCameraImageArgBundle {
        private final Image androidImage;
        private final ImageOrientation orientation;
        private final OEPImageFormat outputImageFormat;
        private final long timestamp;

        public ProcessAndroidCameraImageArgBundle(@NonNull Image image,
            @NonNull ImageOrientation orient,
            @NonNull OEPImageFormat outputImageFormat,
            long timestamp)
        {
            androidImage = image;
            orientation = orient;
            this.outputImageFormat = outputImageFormat;
            this.timestamp = timestamp;
        }
    }

    public void sendLoadEffect(@NonNull String path) {
        sendMessage(obtainMessage(MSG_LOAD_EFFECT, path));
    }

    public void sendLoadEffect(@NonNull String path, boolean refresh) {
        // The flag travels as the Integer 1 or 0, and handleMessage turns any value above 0 back
        // into true.
        sendMessage(obtainMessage(MSG_LOAD_EFFECT_EXT, new Pair<>(path, (refresh ? 1 : 0))));
    }

    public OffscreenPlayerHandler(@NonNull OffscreenPlayerThread thread) {
        super(thread);
    }

    /**
     * Pause playback.
     */
    public void sendPlaybackPause() {
        sendMessage(obtainMessage(MSG_PLAYBACK_PAUSE));
    }

    /**
     * Start playback for currently loaded effect.
     */
    public void sendPlaybackPlay() {
        sendMessage(obtainMessage(MSG_PLAYBACK_PLAY));
    }

    /**
     * Stop playback for currently loaded effect.
     */
    public void sendPlaybackStop() {
        sendMessage(obtainMessage(MSG_PLAYBACK_STOP));
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        // getThread can return null, so every message, shutdown included, is ignored once no
        // thread is available.
        final OffscreenPlayerThread thread = getThread();
        if (thread == null) {
            Logger.w("No render thread");
            return;
        }

        switch (msg.what) {
            case MSG_SHUTDOWN: {
                thread.shutdown();
                break;
            }
            case MSG_LOAD_EFFECT: {
                thread.handleLoadEffect((String) msg.obj);
                break;
            }
            case MSG_LOAD_EFFECT_EXT: {
                // The Pair is raw, so both casts below rely on sendLoadEffect having stored a
                // String and an Integer.
                Pair args = (Pair) msg.obj;
                thread.handleLoadEffect((String) args.first,
                                        (Integer) args.second > 0);
                break;
            }
            case MSG_UNLOAD_EFFECT: {
                thread.handleUnloadEffect();
                break;
            }
            case MSG_SET_SURFACE: {
                thread.handleSetSurface((SurfaceTexture) msg.obj);
                break;
            }
            case MSG_CAMERA_IMAGE_PROCESS: {
                ProcessAndroidCameraImageArgBundle arg = (ProcessAndroidCameraImageArgBundle) msg.obj;
                thread.handleImageProcess(
                        arg.androidImage,
                        arg.orientation,
                        arg.outputImageFormat,
                        arg.timestamp);
                break;
            }
            case MSG_FULL_IMAGE_DATA: {
                ProcessFullImageDataArgBundle arg = (ProcessFullImageDataArgBundle) msg.obj;
                // The message being handled has already left the queue, so hasMessages reports
                // only newer frames. With skippable frames A, B and C queued, A and B are released
                // and only C is processed. A non-skippable frame is always processed, even when
                // newer frames are waiting.
                if (hasMessages(MSG_FULL_IMAGE_DATA) && arg.isFrameSkipable) {
                    if (arg.releaseCallback != null) {
                        // We have to release frame resources manually here
                        // because we don't pass it to OEP for processing.
                        arg.releaseCallback.onRelease();
                    }
                } else {
                    // Frames that are not skipped pass their release callback on to the thread
                    // along with the data.
                    thread.handleFullImageData(arg.data, arg.releaseCallback, arg.outputImageFormat, arg.timestamp);
                }
                break;
            }
            case MSG_CALL_JS_METHOD: {
                Pair args = (Pair) msg.obj;
                thread.handleCallJsMethod((String) args.first, (String) args.second);
                break;
            }
            case MSG_PLAYBACK_PLAY: {
                thread.handlePlaybackPlay();
                break;
            }
            case MSG_PLAYBACK_PAUSE: {
                thread.handlePlaybackPause();
                break;
            }
            case MSG_PLAYBACK_STOP: {
                thread.handlePlaybackStop();
                break;
            }
            case MSG_ENABLE_AUDIO: {
                Boolean v = (Boolean) msg.obj;
                thread.enableAudio(v);
                break;
            }
            case MSG_SET_LISTENER: {
                ListenerArgBundle v = (ListenerArgBundle) msg.obj;
                thread.handleSetListener(v.listener, v.handler);
                break;
            }
            case MSG_EVAL_JS: {
                Pair params = (Pair) msg.obj;
                thread.handleEvalJs((String) params.first, (JsCallback) params.second);
                break;
            }
            default:
                // An unknown code throws on the thread handling the message, not on the thread
                // that sent it.
                throw new RuntimeException("unknown message " + msg.what);
        }
    }

    /**
     * Release offscreen effect resources.
     */
    public void sendShutdown() {
        // Passing null removes every pending message and callback. Queued frames are therefore
        // discarded without reaching handleMessage, and the shutdown message becomes the only one
        // left.
        removeCallbacksAndMessages(null);
        sendMessage(obtainMessage(MSG_SHUTDOWN));
    }

    /**
     * Set OpenGL surface texture for camera overlay.
     *
     * @param st Surface texture
     */
    public void sendSurfaceTexture(SurfaceTexture st) {
        // The surface texture may be null and is passed through unchanged to handleSetSurface.
        sendMessage(obtainMessage(MSG_SET_SURFACE, st));
    }

    /**
     * Unload loaded effect.
     */
    public void sendUnloadEffect() {
        sendMessage(obtainMessage(MSG_UNLOAD_EFFECT));
    }

}
