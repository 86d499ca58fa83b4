/*
 * Holds constant matrices for converting between RGB and YUV under BT.601 and BT.709 in full and
 * video range, and picks one by color standard and range. Each matrix is a flat array of three
 * rows of four floats, three coefficients followed by a constant offset, and the OFFSET constants
 * give where each output row starts.
 */
package com.fenriro.sdk.internal;

import com.fenriro.sdk.effect_player.ColorRange;
import com.fenriro.sdk.effect_player.ColorStd;

public final class YuvConversionMatrices {
    /**
     * Row starts four floats apart: Y, U, V rows in RGB-to-YUV matrices and R, G, B rows in
     * YUV-to-RGB matrices.
     */
    public static final int OFFSET_TO_Y_COEFFS = 0;

    public static final int OFFSET_TO_U_COEFFS = 4;

    public static final int OFFSET_TO_V_COEFFS = 8;

    public static final int OFFSET_TO_R_COEFFS = 0;

    public static final int OFFSET_TO_G_COEFFS = 4;

    public static final int OFFSET_TO_B_COEFFS = 8;

    public static final float[] MAT_CVT_FROM_BT601_VIDEO_RANGE_TO_RGB = {
            1.1643835f, 0.0f, 1.5960268f, -0.8742022f,
            1.1643835f, -0.3917623f, -0.81296766f, 0.5316678f,
            1.1643835f, 2.0172322f, 0.0f, -1.0856308f
    };

    /**
     * Worked check on the R row: R = 1.0*Y + 1.402*V - 0.703749, and with V at its neutral 128/255
     * (about 0.50196) the V term 0.70375 cancels the offset, leaving R = Y.
     */
    public static final float[] MAT_CVT_FROM_BT601_FULL_RANGE_TO_RGB = {
            1.0f, 0.0f, 1.402f, -0.703749f,
            1.0f, -0.3441363f, -0.7141363f, 0.5312113f,
            1.0f, 1.772f, 0.0f, -0.8894745f,
    };

    public static final float[] MAT_CVT_FROM_BT709_VIDEO_RANGE_TO_RGB = {
            1.1643835f, 0.0f, 1.7927411f, -0.9729451f,
            1.1643835f, -0.21324861f, -0.53290933f, 0.30148268f,
            1.1643835f, 2.1124017f, 0.0f, -1.1334022f
    };

    public static final float[] MAT_CVT_FROM_BT709_FULL_RANGE_TO_RGB = {
            1.0f, 0.0f, 1.5748f, -0.7904878f,
            1.0f, -0.18732427f, -0.46812427f, 0.32900947f,
            1.0f, 1.8556f, 0.0f, -0.93143845f
    };

    /**
     * Offsets are normalized to 0..1: 0.0627451 is 16/255, the video-range black level, and
     * 0.501961 is 128/255, the chroma midpoint.
     */
    public static final float[] MAT_CVT_FROM_RGB_TO_BT601_VIDEO_RANGE = {
            0.256788f, 0.504129f, 0.0979059f, 0.0627451f,
            -0.148223f, -0.290993f, 0.439216f, 0.501961f,
            0.439216f, -0.367788f, -0.0714274f, 0.501961f
    };

    public static final float[] MAT_CVT_FROM_RGB_TO_BT601_FULL_RANGE = {
            0.299f, 0.587f, 0.114f, 0.0f,
            -0.16873589f, -0.3312641f, 0.5f, 0.5f,
            0.5f, -0.41868758f, -0.08131241f, 0.5f
    };

    public static final float[] MAT_CVT_FROM_RGB_TO_BT709_VIDEO_RANGE = {
            0.18258588f, 0.6142306f, 0.06200706f, 0.0627451f,
            -0.10064373f, -0.33857197f, 0.4392157f, 0.5019608f,
            0.4392157f, -0.39894217f, -0.040273525f, 0.5019608f
    };

    public static final float[] MAT_CVT_FROM_RGB_TO_BT709_FULL_RANGE = {
            0.2126f, 0.7152f, 0.0722f, 0.0f,
            -0.11457211f, -0.3854279f, 0.5f, 0.5019608f,
            0.5f, -0.4541529f, -0.04584709f, 0.5019608f,
    };

    private YuvConversionMatrices() {
    }

    /**
     * Any std other than BT601 selects BT709 and any range other than FULL selects video range, so
     * null arguments yield BT709 video range. The shared static array itself is returned, so
     * callers must treat it as read-only.
     */
    public static float[] getConvMatrixFromRgbToYuv(ColorStd std, ColorRange range) {
        if (std == ColorStd.BT601) {
            return (range == ColorRange.FULL)
                    ? MAT_CVT_FROM_RGB_TO_BT601_FULL_RANGE
                    : MAT_CVT_FROM_RGB_TO_BT601_VIDEO_RANGE;
        }

        return (range == ColorRange.FULL)
                ? MAT_CVT_FROM_RGB_TO_BT709_FULL_RANGE
                : MAT_CVT_FROM_RGB_TO_BT709_VIDEO_RANGE;
    }

    public static float[] getConvMatrixFromYuvToRgb(ColorStd std, ColorRange range) {
        if (std == ColorStd.BT601) {
            return (range == ColorRange.FULL)
                    ? MAT_CVT_FROM_BT601_FULL_RANGE_TO_RGB
                    : MAT_CVT_FROM_BT601_VIDEO_RANGE_TO_RGB;
        }

        return (range == ColorRange.FULL)
                ? MAT_CVT_FROM_BT709_FULL_RANGE_TO_RGB
                : MAT_CVT_FROM_BT709_VIDEO_RANGE_TO_RGB;
    }
}
