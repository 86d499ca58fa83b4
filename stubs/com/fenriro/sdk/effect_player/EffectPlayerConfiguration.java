// Stand-in for the AR SDK's native binding com.fenriro.sdk.effect_player.EffectPlayerConfiguration (library "fenriro"), which the tree does not
// hold: a factory that makes an inert handle; nothing is processed or drawn.
package com.fenriro.sdk.effect_player;

public interface EffectPlayerConfiguration {

    final class CppProxy implements EffectPlayerConfiguration {
        private CppProxy() {
        }

        public static EffectPlayerConfiguration create(int width, int height) {
            return new CppProxy();
        }
    }
}
