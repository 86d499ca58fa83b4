package com.fenriro.sdk.output;

import android.graphics.Rect;
import android.util.Size;

import androidx.annotation.NonNull;

/**
 * Where a frame goes on a surface: scaled to fit inside it, or to fill it and be cropped, centred
 * either way.
 */
public final class FrameLayoutHelper {

    private FrameLayoutHelper() {
    }

    @NonNull
    public static Rect calculateFrameLayout(@NonNull Size surfaceSize, @NonNull Size frameSize, @NonNull ContentMode mode) {
        final float scaleX = surfaceSize.getWidth() / (float) frameSize.getWidth();
        final float scaleY = surfaceSize.getHeight() / (float) frameSize.getHeight();
        final float scale = mode == ContentMode.ASPECT_FIT ? Math.min(scaleX, scaleY) : Math.max(scaleX, scaleY);
        final int width = Math.round(frameSize.getWidth() * scale);
        final int height = Math.round(frameSize.getHeight() * scale);
        final int left = (surfaceSize.getWidth() - width) / 2;
        final int top = (surfaceSize.getHeight() - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }
}
