// Stand-in for the AR SDK's native binding com.fenriro.sdk.scene.FaceTracker (library "fenriro"), which the tree does not
// hold: a factory that makes an inert handle; nothing is tracked or drawn.
package com.fenriro.sdk.scene;

public interface FaceTracker {

    final class CppProxy implements FaceTracker {
        private CppProxy() {
        }

        public static FaceTracker create() {
            return new CppProxy();
        }
    }
}
