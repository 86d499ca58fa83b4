package com.fenriro.sdk.offscreen;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.os.Handler;
import android.util.Size;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenriro.sdk.effect_player.EffectPlayer;
import com.fenriro.sdk.effect_player.JsCallback;
import com.fenriro.sdk.types.FullImageData;

/**
 * Effect Player for offscreen effect rendering.
 */
@Keep
public class OffscreenEffectPlayer {
    private final OffscreenPlayerHandler mHandler;
    private final OffscreenSimpleConfig mConfig;

    /**
     *
     * Offscreen Effect Player.
     *
     * @param context app context
     *
     * @param ep Effect Player
     *
     * @param fxSize effect frame width and height
     *
     * @param cfg Offscreen Effect Player configuration
     *
     */
    public OffscreenEffectPlayer(@NonNull Context context,
                                 @NonNull EffectPlayer ep,
                                 @NonNull Size fxSize,
                                 @NonNull OffscreenSimpleConfig cfg) {
        // The config is kept here so getConfig can answer on the caller's thread without going
        // through the render thread.
        mConfig = cfg;
        // The application context is passed so the render thread does not hold on to an Activity.
        // Every public method below only posts a message to this handler and returns before the
        // work is done.
        mHandler = new OffscreenPlayerThread(context.getApplicationContext(), ep, fxSize, cfg).startAndGetHandler();
    }

    /**
   * Offscreen Effect Player.
   * @param context app context
   * @param config Offscreen Effect Player Config with Effect player configuration
   *
   */
    public OffscreenEffectPlayer(@NonNull Context context, @NonNull OffscreenEffectPlayerConfig config,
                                 @NonNull String resourcePath) {
        // Only the simple part of the config is kept here. The frame size and effect player
        // settings go to the render thread through the full config.
        mConfig = config.getSimpleConfig();
        mHandler =
                new OffscreenPlayerThread(context.getApplicationContext(), config, resourcePath).startAndGetHandler();
    }

    /**
     * Load effect by path.
     *
     * @param effectPath effect path
     */
    public void loadEffect(@NonNull String effectPath) {
        mHandler.sendLoadEffect(effectPath);
    }

    /**
     * Load effect by path.
     *
     * @param effectPath             effect path
     * @param preserveContextAndSurface set 'true' to keep the current context and surface
     */
    public void loadEffect(@NonNull String effectPath, boolean preserveContextAndSurface) {
        mHandler.sendLoadEffect(effectPath, preserveContextAndSurface);
    }

    /**
     * Pass {@link FullImageData} for processing.
     *
     * @param fullImageData  the frame to process
     * @param releaseCallback {@link ReleaseCallback} object which would release 'fullImageData' resources
     *                        OR null
     *
     * @param timestampUs with microseconds precision
     */
    public void processFullImageData(
        @NonNull FullImageData fullImageData,
        ReleaseCallback releaseCallback,
        long timestampUs)
    {
        // The output format follows the frame's own pixel format, colour standard and range. An
        // unsupported pixel format throws here, on the caller's thread.
        processFullImageData(
            fullImageData,
            releaseCallback,
            OEPImageFormat.makeFromFullImageData(fullImageData),
            timestampUs);
    }

    /**
     * Pass {@link FullImageData} for processing.
     *
     * @param fullImageData  the frame to process
     *
     * @param releaseCallback {@link ReleaseCallback} object which would release 'fullImageData' resources
     *                        OR null
     *
     * @param outputImageFormat format of produced image (determines how the {@link FullImageData} data
     *                          will be processed in OEP)
     *
     * @param timestampUs with microseconds precision
     */
    public void processFullImageData(
        @NonNull FullImageData fullImageData,
        ReleaseCallback releaseCallback,
        @NonNull OEPImageFormat outputImageFormat,
        long timestampUs)
    {
        // The frame is marked skippable. If a newer full-image frame is already queued when this
        // one is handled, this one is dropped and its release callback, if any, is called instead.
        mHandler.sendFullImage2Process(fullImageData, releaseCallback, outputImageFormat, timestampUs, true);
    }

    /**
     * Pass {@link FullImageData} for processing.
     *
     * @param fullImageData  the frame to process
     * @param releaseCallback {@link ReleaseCallback} object which would release 'fullImageData' resources
     *                        OR null
     *
     * @param timestampUs with microseconds precision
     */
    public void processFullImageDataNoSkip(
        @NonNull FullImageData fullImageData,
        ReleaseCallback releaseCallback,
        long timestampUs)
    {
        // The frame is marked not skippable, so it is always processed even when newer frames are
        // waiting.
        mHandler.sendFullImage2Process(fullImageData, releaseCallback, OEPImageFormat.makeFromFullImageData(fullImageData), timestampUs, false);
    }

    /**
     * Pass {@link Image} for processing.
     *
     * @param androidImage android.media.Image for processing.
     * @param orientation  image orientation
     */
    public void processImage(@NonNull Image androidImage, @NonNull ImageOrientation orientation)
    {
        // Android images carry only a format code, so YUV input is always processed as
        // I420_BT601_FULL. An unsupported format throws here.
        processImage(
            androidImage,
            orientation,
            OEPImageFormat.makeFromImageFormat(androidImage.getFormat()));
    }

    /**
     * Pass {@link Image} for processing.
     *
     * @param androidImage android.media.Image to process
     * @param orientation  image orientation
     *
     * @param outputImageFormat format of produced image (determines how the {@link Image} data
     *                          will be processed in OEP)
     */
    public void processImage(@NonNull Image androidImage, @NonNull ImageOrientation orientation, @NonNull OEPImageFormat outputImageFormat)
    {
        // The image's own timestamp is used. If a camera image is already waiting in the queue,
        // this image is closed at once and never processed.
        mHandler.sendImage2Process(androidImage, orientation, outputImageFormat, androidImage.getTimestamp());
    }

    /**
     * Call method of JS context.
     *
     * @param method method name
     * @param args   method arguments
     */
    public void callJsMethod(@NonNull String method, @NonNull String args) {
        mHandler.sendCallJSMethod(method, args);
    }

    /**
     * Enable or disable audio.
     *
     * @param enable true to enable, false to disable
     */
    public void enableAudio(boolean enable) {
        mHandler.sendEnableAudio(enable);
    }

    /**
     * Evaluate JS source code.
     *
     * @param src js source
     * @param callback callback instance
     */
    public void evalJs(@NonNull String src, JsCallback callback) {
        mHandler.sendEvalJs(src, callback);
    }

    @NonNull
    public OffscreenSimpleConfig getConfig() {
        return mConfig;
    }

    /**
     * Pause playback.
     */
    public void playbackPause() {
        mHandler.sendPlaybackPause();
    }

    /**
     * Start playback for currently loaded effect.
     */
    public void playbackPlay() {
        mHandler.sendPlaybackPlay();
    }

    /**
     * Stop playback for currently loaded effect.
     */
    public void playbackStop() {
        mHandler.sendPlaybackStop();
    }

    /**
     * Release offscreen effect resources.
     */
    public void release() {
        // All pending messages, including queued frames, are discarded before shutdown is posted.
        mHandler.sendShutdown();
    }

    /**
     * Set image process listener
     *
     * @param listener an instance of the ImageProcessedListener
     */
    public void setImageProcessListener(ImageProcessedListener listener, Handler handler) {
        mHandler.sendImage2ProcessListener(listener, handler);
    }

    /**
     * Set OpenGL surface texture for camera overlay.
     */
    public void setSurfaceTexture(SurfaceTexture st) {
        mHandler.sendSurfaceTexture(st);
    }

    /**
     * Unload effect.
     */
    public void unloadEffect() {
        mHandler.sendUnloadEffect();
    }

}
