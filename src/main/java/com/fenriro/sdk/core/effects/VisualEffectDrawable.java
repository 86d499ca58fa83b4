package com.fenriro.sdk.core.effects;

import android.util.Size;

import androidx.annotation.NonNull;

/**
 * Data type used for building {@link EffectRenderer} on Open GL thread.
 */
public interface VisualEffectDrawable extends EffectDrawable {
    /**
     * Unique identifier of the effect. With it we can understand, whether we can use the cached version
     */
    @NonNull
    String getCacheKey();

    /**
     * @return render parameters provider for this current effect
     */
    @NonNull
    RenderParamsProvider getRenderParamsProvider();

    /**
     * Creates the renderer on an OpenGL thread.
     *
     * @return {@link EffectRenderer} (non null)
     */
    @NonNull
    EffectRenderer createEffectRenderer(@NonNull Size previewSize);

}
