package com.fenriro.sdk.internal.utils;

import androidx.annotation.NonNull;

import com.fenriro.sdk.player.Orientation;
import com.fenriro.sdk.types.FullImageData;

/**
 * Camera frame helpers.
 */
public final class CameraUtils {

    private static final DefaultOrientationCreator ORIENTATION_CREATOR = new DefaultOrientationCreator();

    private CameraUtils() {
    }

    /**
     * A frame turned by the given orientation, with the face upright in it.
     */
    @NonNull
    public static FullImageData.Orientation makeFullImageDataOrientation(@NonNull Orientation orientation, boolean mirror) {
        return ORIENTATION_CREATOR.getOrientation(orientation.degrees(), 0, mirror);
    }
}
