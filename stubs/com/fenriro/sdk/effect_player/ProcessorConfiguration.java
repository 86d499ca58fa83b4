// Stand-in for the AR SDK's native binding com.fenriro.sdk.effect_player.ProcessorConfiguration (library "fenriro"), which the tree does not
// hold: a factory that makes an inert handle; nothing is processed or drawn.
package com.fenriro.sdk.effect_player;

public interface ProcessorConfiguration {

    final class CppProxy implements ProcessorConfiguration {
        private CppProxy() {
        }

        public static ProcessorConfiguration create() {
            return new CppProxy();
        }
    }
}
