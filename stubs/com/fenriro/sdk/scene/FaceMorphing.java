// Stand-in for the AR SDK's native binding com.fenriro.sdk.scene.FaceMorphing (library "fenriro"), which the tree does not
// hold: a factory that makes an inert handle; nothing is tracked or drawn.
package com.fenriro.sdk.scene;

public interface FaceMorphing {

    final class CppProxy implements FaceMorphing {
        private CppProxy() {
        }

        public static FaceMorphing create(MorphingType type) {
            return new CppProxy();
        }
    }
}
