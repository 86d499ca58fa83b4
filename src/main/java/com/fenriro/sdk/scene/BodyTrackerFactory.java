/*
 * Returns a new BodyTracker by delegating to BodyTracker.CppProxy.create.
 */
package com.fenriro.sdk.scene;

public abstract class BodyTrackerFactory {
    public static BodyTracker createBodyTracker() {
        return BodyTracker.CppProxy.create();
    }

}
