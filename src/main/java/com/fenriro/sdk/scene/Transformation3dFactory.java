package com.fenriro.sdk.scene;

/**
 * Delegates to the static native Transformation3d.CppProxy.create, whose result is returned as is.
 */
public abstract class Transformation3dFactory {
    public static Transformation3d createTransformation3d() {
        return Transformation3d.CppProxy.create();
    }

}
