/*
 * The base for export jobs that draw each output frame with the effects drawer and pass it to an
 * EncodingBundle. A subclass supplies decode, which walks its timeline and calls process for each
 * frame, and drawFrame, which issues the GL draw. process turns a segment-local time into a
 * presentation time, makes the encoder surface current, draws and then encodes. The constructor
 * registers the instance as the bundle's error listener.
 */
package com.fenriro.sdk.export.internal;

import android.util.Size;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.ext.CoreTimeUtils;
import com.fenriro.sdk.core.gl.GlViewport;
import com.fenriro.sdk.export.data.ExportParams;
import com.fenriro.sdk.ve.domain.TimeBundle;
import com.fenriro.sdk.ve.ext.TimeUtils;
import com.fenriro.sdk.ve.processing.EncodingErrorListener;
import com.fenriro.sdk.ve.render.GLEffectsDrawer;

abstract class BaseExportWork implements EncodingErrorListener {
    protected final ExportParams mParams;
    protected final GlViewport mViewport;
    protected int mFrameNumber;
    private final GLEffectsDrawer mEffects;
    private final EncodingBundle mEncoding;
    private final long[] mTimesDataNs;
    /**
     * Both tables are indexed by the same millisecond position, so mSpeedData must be at least as
     * long as mTimesDataNs.
     */
    private final float[] mSpeedData;
    private final int mIndex;
    private final long mTimeOffsetNs;

    public BaseExportWork(@NonNull ExportParams params,
                          int index,
                          long timeOffsetNs,
                          @NonNull GLEffectsDrawer effects,
                          @NonNull EncodingBundle encoding,
                          @NonNull long[] timesDataNs,
                          @NonNull float[] speedData) {
        mParams = params;
        mIndex = index;
        mTimeOffsetNs = timeOffsetNs;
        mEffects = effects;
        mEncoding = encoding;
        mTimesDataNs = timesDataNs;
        mSpeedData = speedData;
        Size size = params.getSize();
        mViewport = new GlViewport(0, 0, size.getWidth(), size.getHeight());
        encoding.setErrorListener(this);
    }

    public abstract void stop();

    public abstract void decode(OnProcessedPositionListener onProcessedPositionListener);

    public void process(long timeNs) {
        int messagesPerMs = CoreTimeUtils.nano2milli(timeNs);
        // A time past the end of the table is skipped entirely: nothing is drawn or encoded, and
        // mFrameNumber does not change.
        if (!(messagesPerMs < mTimesDataNs.length)) {
            return;
        }
        // Example: if milli2nano(1) is one millisecond, a timeNs of 2,300,000 gives table index 2
        // and a remainder of 300,000. The remainder is corrected by entry 2 of the speed table,
        // added to that entry's base time, and then shifted by mTimeOffsetNs.
        int inFrameTime = (int) (timeNs % CoreTimeUtils.milli2nano(1));
        long timeNs2 = mTimesDataNs[messagesPerMs] + TimeUtils.getCorrectedTime(inFrameTime, mSpeedData[messagesPerMs]);
        long presentatioTimeNs = mTimeOffsetNs + timeNs2;

        TimeBundle time = new TimeBundle(mIndex, messagesPerMs);
        float timeSec = (float) CoreTimeUtils.nano2sec(presentatioTimeNs);
        // The encoder surface has to be current before drawing, or the frame would land on
        // whatever EGL surface was current instead.
        mEncoding.makeSurfaceCurrent();
        drawFrame(mEffects, timeSec, time, mViewport);

        mEncoding.encodeFrame(presentatioTimeNs);
        mFrameNumber++;
    }

    public abstract void drawFrame(@NonNull GLEffectsDrawer effects,
                                   float timeSec,
                                   @NonNull TimeBundle time,
                                   @NonNull GlViewport viewport);

    public interface OnProcessedPositionListener {
        void onProcess(int positionMs);
    }
}
