/*
 * Returns a new MeshInstance by delegating to MeshInstance.CppProxy.create.
 */
package com.fenriro.sdk.scene;

public abstract class MeshInstanceFactory {
    public static MeshInstance createMeshInstance() {
        return MeshInstance.CppProxy.create();
    }

}
