/*
 * Returns a new HandTracker by delegating to HandTracker.CppProxy.create.
 */
package com.fenriro.sdk.scene;

public abstract class HandTrackerFactory {
    public static HandTracker createHandTracker() {
        return HandTracker.CppProxy.create();
    }

}
