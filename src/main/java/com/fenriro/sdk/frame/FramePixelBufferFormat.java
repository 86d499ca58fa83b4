/*
 * Lists the pixel layouts a frame buffer can hold, each tying a pixel format to a color range and
 * color standard. Its only constant is 8-bit RGBA with full range and BT.601.
 */
package com.fenriro.sdk.frame;

import androidx.annotation.NonNull;

import com.fenriro.sdk.effect_player.ColorRange;
import com.fenriro.sdk.effect_player.ColorStd;
import com.fenriro.sdk.types.PixelFormat;

/**
 * The pixel layout of a FramePixelBuffer.
 */
public enum FramePixelBufferFormat {
    BPC8_RGBA(PixelFormat.RGBA, ColorRange.FULL, ColorStd.BT601);

    private final PixelFormat mPixelFormat;

    private final ColorRange mColorRange;
    private final ColorStd mColorStandard;

    FramePixelBufferFormat(@NonNull PixelFormat pixelFormat, @NonNull ColorRange colorRange, @NonNull ColorStd colorStandard) {
        mPixelFormat = pixelFormat;
        mColorRange = colorRange;
        mColorStandard = colorStandard;
    }

    @NonNull
    public PixelFormat getPixelFormat() {
        return mPixelFormat;
    }

    @NonNull
    public ColorRange getColorRange() {
        return mColorRange;
    }

    @NonNull
    public ColorStd getColorStandard() {
        return mColorStandard;
    }

    /** 8 bits per channel, in one plane. */
    public boolean isBpc8() {
        // Both checks go by the constant's name prefix. A new constant is classified only if its
        // name starts with BPC8 or I420, and BPC8_RGBA gives true here and false for isI420.
        return name().startsWith("BPC8");
    }

    /** Planar YUV 4:2:0. */
    public boolean isI420() {
        return name().startsWith("I420");
    }
}
