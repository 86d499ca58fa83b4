/*
 * Exports a still picture as a video segment of fixed length. The constructor loads the image into
 * a new GL texture through the TextureLoader and Scaler. decode then steps through the length at
 * the recording frame rate, and for each frame it reports the position and calls process, which
 * draws the texture and encodes it.
 */
package com.fenriro.sdk.export.internal;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.ext.CoreTimeUtils;
import com.fenriro.sdk.core.gl.BnBGLUtils;
import com.fenriro.sdk.core.gl.GlViewport;
import com.fenriro.sdk.core.media.RecordingParams;
import com.fenriro.sdk.export.data.ExportParams;
import com.fenriro.sdk.ve.domain.TimeBundle;
import com.fenriro.sdk.ve.render.GLEffectsDrawer;
import com.fenriro.sdk.ve.slideshow.Scaler;
import com.fenriro.sdk.ve.slideshow.TextureLoader;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

class PictureExportWork extends BaseExportWork {
    final long mDurationNs;
    private final int mTextureID;
    private final float[] mIdentity = new float[16];

    public PictureExportWork(@NonNull ExportParams params,
                             int index,
                             long timeOffsetNs,
                             long durationNs,
                             @NonNull GLEffectsDrawer effects,
                             @NonNull EncodingBundle encoding,
                             @NonNull long[] timesDataNs,
                             @NonNull float[] speedData,
                             TextureLoader loader,
                             Scaler scaler) throws IOException {
        super(params, index, timeOffsetNs, effects, encoding, timesDataNs, speedData);
        Matrix.setIdentityM(mIdentity, 0);
        mDurationNs = durationNs;
        // A GL context has to be current here, because the texture is created and filled during
        // construction.
        mTextureID = BnBGLUtils.makeTexture();
        loader.load(mTextureID, scaler);
    }

    @Override
    public void stop() {
    }

    @Override
    public void onEncodingErrorOccurred(Throwable e) {
    }

    @Override
    public void drawFrame(@NonNull GLEffectsDrawer effects,
                          float timeSec,
                          @NonNull TimeBundle time,
                          @NonNull GlViewport viewport) {
        // The identity matrix is passed for both transforms, so the texture is drawn with no extra
        // transform.
        effects.drawTexture(
                timeSec,
                mTextureID,
                time,
                viewport,
                mIdentity,
                mIdentity,
                0,
                false);
    }

    private void printDoneMessage(long startNs, long endNs, long frames) {
        long totalMs = endNs - startNs;
        CoreTimeUtils.formatNsToMs(totalMs);
        if (frames > 0L) {
            long perFrame = totalMs / frames;
        }
    }

    @Override
    public void decode(OnProcessedPositionListener onProcessedPositionListener) {
        long startNs = SystemClock.elapsedRealtimeNanos();
        // Example: at 30 fps, frameTimeNs is 33,333,333, so a 2 s length gives 2,000,000,000 /
        // 33,333,333 = 60 frames. Any remainder shorter than one frame is not drawn.
        long frameTimeNs = TimeUnit.SECONDS.toNanos(1) / RecordingParams.getVideoFrameRate();
        long videoFrames = mDurationNs / frameTimeNs;
        try {
            for (int frame = 0; frame < videoFrames; frame++) {
                long timeNs = ((long) frame) * frameTimeNs;
                // The listener gets each frame's millisecond position before that frame is drawn.
                // The last report is therefore the start of the final frame, not the full length.
                onProcessedPositionListener.onProcess(CoreTimeUtils.nano2milli(timeNs));
                process(timeNs);
            }
            long endNs = SystemClock.elapsedRealtimeNanos();
            printDoneMessage(startNs, endNs, videoFrames);
        } finally {
            // The texture is freed once the loop ends, whether it completes or process() throws.
            GLES20.glDeleteTextures(1, new int[]{mTextureID}, 0);
        }
    }
}
