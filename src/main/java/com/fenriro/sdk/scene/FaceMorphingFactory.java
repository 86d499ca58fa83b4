/*
 * Returns a new FaceMorphing from FaceMorphing.CppProxy.create, passing the given MorphingType
 * through unchanged.
 */
package com.fenriro.sdk.scene;

public abstract class FaceMorphingFactory {
    public static FaceMorphing createFaceMorphing(
            MorphingType type
    ) {
        return FaceMorphing.CppProxy.create(
                type
        );
    }

}
