/*
 * Returns a Layer from Layer.CppProxy.create, passing the name through unchanged.
 */
package com.fenriro.sdk.scene;

public abstract class LayerFactory {
    public static Layer createLayer(
            String name
    ) {
        return Layer.CppProxy.create(
                name
        );
    }

}
