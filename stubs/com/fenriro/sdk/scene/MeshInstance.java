// Stand-in for the AR SDK's native binding com.fenriro.sdk.scene.MeshInstance (library "fenriro"), which the tree does not
// hold: a factory that makes an inert handle; nothing is tracked or drawn.
package com.fenriro.sdk.scene;

public interface MeshInstance {

    final class CppProxy implements MeshInstance {
        private CppProxy() {
        }

        public static MeshInstance create() {
            return new CppProxy();
        }
    }
}
