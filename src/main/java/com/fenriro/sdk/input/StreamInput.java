/*
 * Lets a caller feed its own frames into the effect pipeline. Each pushed pixel buffer is wrapped
 * as FullImageData with its orientation and mirroring, packed into a FrameData and handed to a
 * video FrameProcessor created once in the constructor. The time of the last pushed frame is kept
 * and reported through getFrameTimeNanos.
 */
package com.fenriro.sdk.input;

import android.util.Size;

import androidx.annotation.NonNull;

import com.fenriro.sdk.effect_player.FrameProcessor;
import com.fenriro.sdk.effect_player.ProcessorConfiguration;
import com.fenriro.sdk.effect_player.FrameProcessorFactory;
import com.fenriro.sdk.effect_player.ProcessorConfigurationFactory;
import com.fenriro.sdk.frame.FramePixelBuffer;
import com.fenriro.sdk.frame.FramePixelBufferFormat;
import com.fenriro.sdk.internal.utils.CameraUtils;
import com.fenriro.sdk.player.Orientation;
import com.fenriro.sdk.types.FrameData;
import com.fenriro.sdk.types.FrameDataFactory;
import com.fenriro.sdk.types.FullImageData;

import java.util.Objects;

public class StreamInput implements IInput {

    @NonNull
    private final FrameProcessor mFrameProcessor;
    /**
     * Nanosecond time of the most recent successful push; reads 0 until the first frame arrives.
     */
    private long mTimestamp = 0;

    /**
     * Offline mode and both future options are switched off before the processor is created from
     * this configuration; requireNonNull turns a null from either factory into a
     * NullPointerException here rather than on first use.
     */
    public StreamInput() {
        final ProcessorConfiguration config = Objects.requireNonNull(ProcessorConfigurationFactory.createProcessorConfiguration());
        config.setUseOfflineMode(false);
        config.setUseFutureFilter(false);
        config.setUseFutureInterpolate(false);

        mFrameProcessor = Objects.requireNonNull(FrameProcessorFactory.createVideoProcessor(config));
    }

    @Override
    public void attach() {

    }

    @Override
    public void detach() {

    }

    @NonNull
    @Override
    public FrameProcessor frameProcessor() {
        return mFrameProcessor;
    }

    @Override
    public long getFrameTimeNanos() {
        return mTimestamp;
    }

    public void push(FramePixelBuffer buffer, long frameTimeNanos) {
        push(buffer, Orientation.UP, false, frameTimeNanos);
    }

    public void push(FramePixelBuffer buffer, Orientation orientation, boolean mirror, long frameTimeNanos) {
        final FramePixelBufferFormat format = buffer.getFormat();
        final FullImageData.Orientation fullImageOrientation = CameraUtils.makeFullImageDataOrientation(orientation, mirror);
        FullImageData fullImageData;
        // 8-bit-per-channel formats go in as one packed buffer with its row stride, while I420
        // goes in as three planes with per-plane row and pixel strides plus the format's color
        // range and standard.
        if (format.isBpc8()) {
            fullImageData = new FullImageData(
                    buffer.getBuffer(),
                    new Size(buffer.getWidth(), buffer.getHeight()),
                    buffer.getBytesPerRow(),
                    fullImageOrientation);
        } else if (format.isI420()) {
            fullImageData = new FullImageData(
                    new Size(buffer.getWidth(), buffer.getHeight()),
                    buffer.getPlane(0),
                    buffer.getPlane(1),
                    buffer.getPlane(2),
                    buffer.getBytesPerRowOfPlane(0),
                    buffer.getBytesPerRowOfPlane(1),
                    buffer.getBytesPerRowOfPlane(2),
                    buffer.getBytesPerPixelOfPlane(0),
                    buffer.getBytesPerPixelOfPlane(1),
                    buffer.getBytesPerPixelOfPlane(2),
                    fullImageOrientation,
                    null,
                    format.getColorRange(),
                    format.getColorStandard());
        } else {
            // Any other format throws before a FrameData is built, so nothing reaches the
            // processor and the stored timestamp is unchanged.
            throw new RuntimeException("Unknown format: " + format);
        }

        final FrameData frameData = Objects.requireNonNull(FrameDataFactory.create());
        frameData.addFullImg(fullImageData);
        push(frameData, frameTimeNanos);
    }

    public void push(@NonNull FrameData frameData, long frameTimeNanos) {
        mFrameProcessor.push(frameData);
        // The timestamp is set only after the processor accepts the frame, so an exception from
        // push leaves the previous time in place.
        mTimestamp = frameTimeNanos;
    }

}
