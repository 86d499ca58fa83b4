package com.fenriro.sdk.entity;

import android.util.Size;

import androidx.annotation.NonNull;

/**
 * Maps an effect size to a size in core sdk coordinates.
 */
public interface SizeProvider {

    /**
     * provide size in core sdk coordinates
     *
     * @param effectSize effect size
     * @return result size
     */
    Size provide(@NonNull Size effectSize);
}
