/*
 * Builds an EffectPlayerConfiguration for the given width and height by handing both straight to
 * its CppProxy create method.
 */
package com.fenriro.sdk.effect_player;

/** Use EffectPlayerConfiguration's CppProxy */
public abstract class EffectPlayerConfigurationFactory {

    public static EffectPlayerConfiguration createEffectPlayerConfiguration(
            int width,
            int height
    ) {
        return EffectPlayerConfiguration.CppProxy.create(
                width,
                height);
    }
}
