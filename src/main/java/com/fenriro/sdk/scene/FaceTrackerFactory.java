/*
 * Returns a new FaceTracker by delegating to FaceTracker.CppProxy.create.
 */
package com.fenriro.sdk.scene;

public abstract class FaceTrackerFactory {
    public static FaceTracker createFaceTracker() {
        return FaceTracker.CppProxy.create();
    }

}
