package com.fenriro.sdk.core.effects;

import java.util.UUID;

/**
 * Universal drawable for the applied effect.
 */
public interface EffectDrawable {
    /**
     * @return unique object ID.
     */
    UUID getUuid();

    /**
     * {@link DrawType}
     *
     * @return value corresponding to {@link DrawType}
     */
    @DrawType
    int getType();
}
