package com.fenriro.sdk.core.effects;

import android.net.Uri;

/**
 * {@link VisualEffectDrawable} for a mask effect.
 */
public interface VisualMaskEffectDrawable extends VisualEffectDrawable {
    /**
     * A shared key constant for mask shaders, the same for every mask drawable.
     */
    String MASK_SHADER_KEY = "MASK_SHADER_KEY";

    /**
     * @return distinctive name of the mask effect
     */
    String getName();

    /**
     * @return URI of the mask effect
     */
    Uri getEffectUri();
}
