package com.fenriro.sdk.core.params;

import androidx.annotation.Keep;

/**
 * This class keeps camera device orientation
 * <p>
 * {@code DEG_0}
 * camera is turned to right side, top of device is left
 * <p>
 * {@code DEG_90}
 * camera is turned to bottom, top of device is top
 * <p>
 * {@code DEG_180}
 * camera is turned to left side front camera, top of device is right
 * <p>
 * {@code DEG_270}
 * portrait device orientation
 */
@Keep
public enum CameraOrientation {
    /**
     * The enum's declaration order gives each constant's ordinal, so new values go at the end and
     * existing ones stay where they are.
     */
    DEG_0,
    DEG_90,
    DEG_180,
    DEG_270,
}
