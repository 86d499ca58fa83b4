// Stand-in for the AR SDK's native binding com.fenriro.sdk.scene.HandTracker (library "fenriro"), which the tree does not
// hold: a factory that makes an inert handle; nothing is tracked or drawn.
package com.fenriro.sdk.scene;

public interface HandTracker {

    final class CppProxy implements HandTracker {
        private CppProxy() {
        }

        public static HandTracker create() {
            return new CppProxy();
        }
    }
}
