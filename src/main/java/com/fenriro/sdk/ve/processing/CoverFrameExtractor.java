/*
 * Renders one video frame, with the given effects applied, into an offscreen EGL surface and
 * returns it as a Bitmap. extractBitmap sets up the EGL context and surface and builds an
 * extractor. extractBitmapInternal then seeks the decoder to the target time and plays. The frame
 * listener skips buffers that are too early, draws the first accepted one through the effects
 * drawer, reads it back into mBitmap and stops the decoder. mFrameTimeNs and mBitmap are the state
 * shared between the listener and extractBitmapInternal, and all GL objects are released while the
 * context is still current.
 */
package com.fenriro.sdk.ve.processing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.ParcelUuid;
import android.util.Size;

import androidx.annotation.NonNull;

import kotlin.ranges.LongRange;

import com.fenriro.sdk.core.Rotation;
import com.fenriro.sdk.core.domain.VideoSourceType;
import com.fenriro.sdk.core.ext.CoreTimeUtils;
import com.fenriro.sdk.core.gl.BnBGLUtils;
import com.fenriro.sdk.core.gl.EglCore;
import com.fenriro.sdk.core.gl.EglSurfaceBase;
import com.fenriro.sdk.core.gl.GlViewport;
import com.fenriro.sdk.core.gl.OffscreenSurface;
import com.fenriro.sdk.core.media.DurationExtractor;
import com.fenriro.sdk.core.media.ReleasableObject;
import com.fenriro.sdk.core.params.ConsistencyMode;
import com.fenriro.sdk.ve.data.VideoDrawParams;
import com.fenriro.sdk.ve.domain.TimeBundle;
import com.fenriro.sdk.ve.domain.VideoRecordRange;
import com.fenriro.sdk.ve.effects.Effects;
import com.fenriro.sdk.ve.ext.DurationHelper;
import com.fenriro.sdk.ve.media.DecodeParams;
import com.fenriro.sdk.ve.media.DecoderOutputBuffer;
import com.fenriro.sdk.ve.media.MediaDecoder;
import com.fenriro.sdk.ve.media.MediaGLUtils;
import com.fenriro.sdk.ve.media.VideoDecoder;
import com.fenriro.sdk.ve.media.VideoDecoderFactory;
import com.fenriro.sdk.ve.render.GLEffectsDrawer;
import com.fenriro.sdk.ve.render.IMaskRenderer;
import com.fenriro.sdk.ve.render.IMaskRendererFactory;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class CoverFrameExtractor implements ReleasableObject {
    /**
     * Period of one frame at 30 fps: 1_000_000_000 / 30 = 33_333_333 ns after integer division. It
     * is the tolerance for accepting a decoded frame slightly before the target time.
     */
    private static final long ONE_FRAME_TIME = TimeUnit.SECONDS.toNanos(1) / 30;

    /**
     * Texture names filled by makeYUVTextures and rebuilt on every format callback. The drawer
     * reads them, and release deletes them.
     */
    private final int[] mTextures = new int[3];

    @NonNull
    private final Size mFrameSize;
    private final IMaskRenderer mMaskRenderer;
    private final GLEffectsDrawer mDrawer;
    private final VideoDecoder mPlayer;

    /**
     * Target time in nanoseconds. extractBitmapInternal sets it before playback and the frame
     * listener compares each buffer against it.
     */
    private long mFrameTimeNs;
    /**
     * Written only by the frame listener, so it stays null if playback ends without an accepted
     * frame.
     */
    private Bitmap mBitmap;

    /**
     * extractBitmap makes the offscreen surface current before calling this, so the mask renderer,
     * drawer and textures are created in that context.
     */
    private CoverFrameExtractor(@NonNull Context context,
                                @NonNull IMaskRendererFactory maskRendererFactory,
                                @NonNull VideoDecoderFactory videoDecoderFactory,
                                @NonNull Uri videoUri,
                                @NonNull Effects effects,
                                @NonNull EglSurfaceBase targetSurface,
                                @NonNull Size frameSize,
                                @NonNull VideoDrawParams videoDrawParams) throws Exception {
        mFrameSize = frameSize;
        BnBGLUtils.checkGlError("Prepare GL in Export Thread");

        // The drawer gets this helper now, but its video range is only set at the end of the
        // constructor, once the video duration is known.
        DurationHelper durationHelper = new DurationHelper();
        mMaskRenderer = maskRendererFactory.createMaskRenderer(
                mFrameSize.getWidth(),
                mFrameSize.getHeight(),
                ConsistencyMode.SYNCHRONOUS);

        mDrawer = GLEffectsDrawer.getEffectsDrawer(mMaskRenderer, durationHelper, effects.getVisualStack(),
                effects.getAutocutStack(), mFrameSize.getWidth(), mFrameSize.getHeight(), true);

        VideoDecoder.FormatListener formatListener = new VideoDecoder.FormatListener() {
            @Override
            public void onMetaReceived(@NonNull LongRange meta, int subscriberId) {
            }

            @Override
            public void onVideoFormatLoaded(@NonNull DecodeParams decodeParams) {
                // Deletes names from an earlier format before creating new ones, so a repeated
                // callback does not leak textures. On the first call the names are zero, which
                // glDeleteTextures ignores.
                GLES20.glDeleteTextures(mTextures.length, mTextures, 0);
                BnBGLUtils.makeYUVTextures(mTextures);
                MediaGLUtils.createTextureStorage(decodeParams, mTextures);
            }

            @Override
            @NonNull
            public FormatDrawParams requestDrawParams() {
                return new FormatDrawParams(videoDrawParams, mFrameSize);
            }

            @Override
            public void onSeekPerformed(long timeMs) {

            }
        };

        DecoderOutputBuffer.FrameListener frameListener = new DecoderOutputBuffer.FrameListener() {
            @Override
            public void onVideoBufferDecoded(@NotNull DecodeParams params, int subscriberId,
                                             @NotNull ByteBuffer buffer, long timeUs, int frameStatus) {
                final long time = CoreTimeUtils.micro2nano(timeUs);
                // Frames at or after the target are always accepted, and earlier ones only if less
                // than one frame period early. For a 1000 ms target, a frame at 980 ms (20_000_000
                // ns early) is drawn, while one at 950 ms (50_000_000 ns early) is skipped.
                if (time >= mFrameTimeNs || (ONE_FRAME_TIME > Math.abs(time - mFrameTimeNs))) {
                    final float deltaTimeMs = (float) CoreTimeUtils.nano2sec(time);
                    final int timeSec = CoreTimeUtils.nano2milli(time);
                    final GlViewport glViewport = new GlViewport(0, 0, mFrameSize.getWidth(), mFrameSize.getHeight());
                    // Binds the default framebuffer, the offscreen surface, so both the draw and
                    // the glReadPixels below use it.
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

                    MediaGLUtils.updateTexturesData(params, mTextures, buffer);
                    mDrawer.drawOnBuffers(deltaTimeMs, params, mTextures, buffer,
                            new TimeBundle(0, timeSec),
                            glViewport, 0,
                            false);

                    targetSurface.swapBuffers();

                    // The buffer holds width*height*4 RGBA bytes, e.g. 720x1280 gives 3_686_400
                    // bytes. That matches the ARGB_8888 bitmap below, so copyPixelsFromBuffer
                    // fills it exactly.
                    ByteBuffer gl = ByteBuffer.wrap(new byte[mFrameSize.getWidth() * mFrameSize.getHeight() * 4]);
                    GLES20.glReadPixels(0, 0, mFrameSize.getWidth(), mFrameSize.getHeight(),
                            GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, gl);

                    Bitmap tempBitmap = Bitmap.createBitmap(mFrameSize.getWidth(), mFrameSize.getHeight(), Bitmap.Config.ARGB_8888);
                    tempBitmap.copyPixelsFromBuffer(gl);

                    // GL rows are read bottom-up, so flip the image vertically
                    Matrix matrix = new Matrix();
                    // Mirrors the rows around the centre. The pivot uses integer division, e.g.
                    // 1280 / 2 = 640.
                    matrix.postScale(1, -1, mFrameSize.getWidth() / 2, mFrameSize.getHeight() / 2);
                    mBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, mFrameSize.getWidth(), mFrameSize.getHeight(), matrix, true);
                    tempBitmap.recycle();

                    // Later buffers also pass the time check, so without this stop each one would
                    // be drawn and would replace mBitmap.
                    mPlayer.requestStop();
                }

                // Runs for every buffer, accepted or skipped, so the decoder always gets its
                // buffer back.
                mPlayer.releaseBuffer(subscriberId);
            }
        };
        // The listeners read mPlayer when they are called, so they depend on buffers arriving only
        // after this assignment, during play().
        mPlayer = videoDecoderFactory.getVideoDecoder(context, videoUri, new DecoderOutputBuffer(frameListener), formatListener);

        DurationExtractor durationExtractor = new DurationExtractor();
        // Used both as the range length and as its play-to bound, so the range spans the whole
        // video from 0.
        final long duration = durationExtractor.extractDurationMilliSec(context, videoUri, null);
        VideoRecordRange videoRecordRange = new VideoRecordRange(
                new ParcelUuid(UUID.randomUUID()),
                duration,
                1.f,
                videoUri,
                "video/mp4",
                0,
                duration,
                Rotation.ROTATION_0,
                videoDrawParams,
                VideoSourceType.GALLERY,
                null,
                false,
                Uri.EMPTY,
                1f,
                true
        );
        durationHelper.setVideoRanges(Collections.singletonList(videoRecordRange));
    }

    /**
     * Returns null on any exception, including the IOException raised when playback does not
     * finish. timeMs is converted to nanoseconds before extraction.
     */
    public static Bitmap extractBitmap(@NonNull Context context,
                                       @NonNull IMaskRendererFactory maskRendererFactory,
                                       @NonNull VideoDecoderFactory videoDecoderFactory,
                                       @NonNull Uri videoUri,
                                       @NonNull Effects effects,
                                       long timeMs,
                                       @NonNull Size frameSize,
                                       @NonNull VideoDrawParams videoDrawParams) {
        EglCore eglCore = new EglCore(null, 2);
        OffscreenSurface encodingSurface = new OffscreenSurface(eglCore, frameSize.getWidth(), frameSize.getHeight());
        // Must be current before the constructor creates its GL objects and before the state calls
        // below.
        encodingSurface.makeCurrent();

        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDisable(GLES20.GL_BLEND);

        GLES20.glViewport(0, 0, frameSize.getWidth(), frameSize.getHeight());
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        BnBGLUtils.setupBlend();

        Bitmap bitmap = null;
        CoverFrameExtractor extractor = null;
        try {
            extractor = new CoverFrameExtractor(
                    context,
                    maskRendererFactory,
                    videoDecoderFactory,
                    videoUri,
                    effects,
                    encodingSurface,
                    frameSize,
                    videoDrawParams);
            bitmap = extractor.extractBitmapInternal(CoreTimeUtils.milli2nano(timeMs));
        } catch (Exception e) {
            return null;
        } finally {
            // The extractor is released while its context is still current, whether or not
            // extraction succeeded.
            if (extractor != null) {
                extractor.release();
            }
            // Detaches the context before destroying the surface and the core, after the
            // extractor's GL objects are gone.
            eglCore.makeNothingCurrent();
            encodingSurface.release(); // before the eglCore
            eglCore.release();
        }
        return bitmap;
    }

    private Bitmap extractBitmapInternal(long frameTimeNs) throws Exception {
        // Set before seeking so the listener compares incoming frames against the new target.
        mFrameTimeNs = frameTimeNs;
        try {
            // The decoder seeks in microseconds, e.g. 1500 ms becomes 1_500_000_000 ns and then
            // 1_500_000 us.
            mPlayer.seekTo(CoreTimeUtils.nano2micro(frameTimeNs));
            // Any result other than FINISHED counts as failure, and extractBitmap turns it into a
            // null result.
            if (mPlayer.play() != MediaDecoder.PlayResult.FINISHED) {
                throw new IOException();
            }
        } finally {
            // Runs whether play returned or threw, before the exception reaches extractBitmap.
            mPlayer.clear();
        }
        // Null if playback finished without reaching an accepted frame.
        return mBitmap;
    }

    @Override
    public void release() {
        mMaskRenderer.release();
        mDrawer.release();
        GLES20.glDeleteTextures(mTextures.length, mTextures, 0);
    }
}
