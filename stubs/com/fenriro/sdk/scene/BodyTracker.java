// Stand-in for the AR SDK's native binding com.fenriro.sdk.scene.BodyTracker (library "fenriro"), which the tree does not
// hold: a factory that makes an inert handle; nothing is tracked or drawn.
package com.fenriro.sdk.scene;

public interface BodyTracker {

    final class CppProxy implements BodyTracker {
        private CppProxy() {
        }

        public static BodyTracker create() {
            return new CppProxy();
        }
    }
}
