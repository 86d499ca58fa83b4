/*
 * Returns a RenderList from RenderList.CppProxy.create, passing the name through unchanged.
 */
package com.fenriro.sdk.scene;

public abstract class RenderListFactory {
    public static RenderList createRenderList(
            String name
    ) {
        return RenderList.CppProxy.create(
                name
        );
    }

}
