package com.fenriro.sdk.entity;

import android.graphics.PointF;
import android.util.Size;

import androidx.annotation.NonNull;

/**
 * Maps an effect size to a point in core sdk coordinates; implementations must accept any non-null
 * size.
 */
public interface PositionProvider {

    /**
     * provide position in core sdk coordinates
     *
     * @param effectSize effect size
     * @return result position
     */
    PointF provide(@NonNull Size effectSize);
}
