package com.fenriro.sdk.core.effects;

/**
 * An effect drawable that also reports a playback speed.
 */
public interface SpeedEffectDrawable extends EffectDrawable {
    /**
     * Calculated speed during effect execution.
     */
    float getSpeed();
}
