package com.fenriro.sdk.ve.render;

import androidx.annotation.NonNull;

/**
 * Told when the renderer starts loading a mask effect and when the effect is loaded.
 */
public interface OnEffectLoadingListener {

    void onEffectLoadingStart(@NonNull String path);

    void onEffectLoaded(@NonNull String path);
}
