/*
 * Maps an incoming frame's Android pixel format, and for YUV frames its color standard and range,
 * to one of five output formats. Each format records whether it is RGBA, how many planes it has
 * and the pixel stride of each plane. Both factory methods first reject every pixel format except
 * RGBA_8888 and YUV_420_888, then choose a constant.
 */
package com.fenriro.sdk.offscreen;

import android.graphics.ImageFormat;
import android.graphics.PixelFormat;

import androidx.annotation.NonNull;

import com.fenriro.sdk.effect_player.ColorRange;
import com.fenriro.sdk.effect_player.ColorStd;
import com.fenriro.sdk.types.FullImageData;

/**
 * Specifies image format type. Supported values:
 * <p>
 * {@link #RGBA}
 * <p>
 * {@link #I420_BT601_FULL}
 * <p>
 * {@link #I420_BT601_VIDEO}
 * <p>
 * {@link #I420_BT709_FULL}
 * <p>
 * {@link #I420_BT709_VIDEO}
 */
public enum OEPImageFormat {
    /**
     * RGBA is one plane at 4 bytes per pixel; each I420 variant has three planes at 1 byte per
     * pixel, and they differ only in color standard and range.
     */
    RGBA(true, 1, new int[]{4}),
    I420_BT601_FULL(false, 3, new int[]{1, 1, 1}),
    I420_BT601_VIDEO(false, 3, new int[]{1, 1, 1}),
    I420_BT709_FULL(false, 3, new int[]{1, 1, 1}),
    I420_BT709_VIDEO(false, 3, new int[]{1, 1, 1});

    private final boolean isRGBA;

    private final int planesCount;

    @NonNull
    private final int[] pixelStrides;

    OEPImageFormat(boolean isRGBA, int planesCount, @NonNull int[] pixelStrides) {
        this.isRGBA = isRGBA;
        this.planesCount = planesCount;
        this.pixelStrides = pixelStrides;
    }

    /**
     * The error message shows the rejected code in hex, so an input of 17 produces a message
     * ending in "0x11".
     */
    private static void doThrowIfUnsupportedImageFormat(@NonNull Integer imageFormat) {
        if (!(imageFormat == PixelFormat.RGBA_8888 || imageFormat == ImageFormat.YUV_420_888)) {
            throw new RuntimeException("Only PixelFormat.RGBA_8888(0x1) or ImageFormat.YUV_420_888(0x23) are supported! " + "Image format = 0x" + Integer.toHexString(imageFormat));
        }
    }

    @NonNull
    public static OEPImageFormat makeFromFullImageData(@NonNull FullImageData fullImageData) {
        doThrowIfUnsupportedImageFormat(fullImageData.getPixelFormat());

        // Any color standard other than BT601 selects BT709, and any range other than VIDEO, null
        // included, selects FULL.
        if (fullImageData.getPixelFormat() == ImageFormat.YUV_420_888) {
            final ColorRange cr = fullImageData.getColorRange();
            if (fullImageData.getColorStd() == ColorStd.BT601) {
                if (cr == ColorRange.VIDEO) {
                    return I420_BT601_VIDEO;
                } else {
                    return I420_BT601_FULL;
                }
            } else {
                // use BT709 otherwise
                if (cr == ColorRange.VIDEO) {
                    return I420_BT709_VIDEO;
                } else {
                    return I420_BT709_FULL;
                }
            }
        } else {
            return RGBA;
        }
    }

    /**
     * An Image carries no color standard or range, so every YUV_420_888 input gets the BT601
     * full-range format here.
     */
    public static OEPImageFormat makeFromImageFormat(@NonNull Integer imageFormat) {
        doThrowIfUnsupportedImageFormat(imageFormat);

        // I420_BT601_FULL is the default format for camera frames
        return imageFormat == ImageFormat.YUV_420_888 ? I420_BT601_FULL : RGBA;
    }

    /**
     * Returns the constant's own array, not a copy, so writing into it changes the strides for
     * every user of that constant.
     */
    @NonNull
    public int[] getPixelStrides() {
        return pixelStrides;
    }

    public int getPlanesCount() {
        return planesCount;
    }

    public boolean isI420() {
        return !isRGBA;
    }

    public boolean isRGBA() {
        return isRGBA;
    }
}
