/*
 * Maps a hardware class to the largest frame size to aim for.
 */
package com.fenriro.sdk.entity;

import android.util.Size;

import androidx.annotation.NonNull;

import com.fenriro.sdk.utils.HardwareClass;

public enum PreferredSize {
    LOW(new Size(640, 360)),
    MEDIUM(new Size(720, 1280)),
    HIGH(new Size(1080, 1920));

    @NonNull
    private final Size maxSize;

    PreferredSize(@NonNull Size maxSize) {
        this.maxSize = maxSize;
    }

    @NonNull
    public static PreferredSize getForHardwareClass(@NonNull HardwareClass hardwareClass) {
        // Any HardwareClass value without its own case falls through default to MEDIUM. A null
        // argument throws NullPointerException at the switch.
        switch (hardwareClass) {
            default:
            case MEDIUM:
                return MEDIUM;
            case LOW:
                return LOW;
            case HIGH:
                return HIGH;
        }
    }

    @NonNull
    public Size getMaxSize() {
        return maxSize;
    }
}
