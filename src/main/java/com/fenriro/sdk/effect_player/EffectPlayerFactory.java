/*
 * Stateless static entry points that forward to EffectPlayer's CppProxy: one creates a player from
 * a configuration, and two others set and read the render backend type.
 */
package com.fenriro.sdk.effect_player;

import com.fenriro.sdk.scene.RenderBackendType;

/** Use EffectPlayer's CppProxy */
public abstract class EffectPlayerFactory {

    public static EffectPlayer createEffectPlayer(
            EffectPlayerConfiguration epConfig) {
        return EffectPlayer.CppProxy.create(epConfig);
    }

    public static void setRenderBackendType(RenderBackendType renderBackendType) {
        EffectPlayer.CppProxy.setRenderBackend(renderBackendType);
    }

    public static RenderBackendType getRenderBackendType() {
        return EffectPlayer.CppProxy.getCurrentRenderBackendType();
    }
}
