// Stand-in for the AR SDK's native binding com.fenriro.sdk.scene.Layer (library "fenriro"), which the tree does not
// hold: a factory that makes an inert handle; nothing is tracked or drawn.
package com.fenriro.sdk.scene;

public interface Layer {

    final class CppProxy implements Layer {
        private CppProxy() {
        }

        public static Layer create(String name) {
            return new CppProxy();
        }
    }
}
