package com.fenriro.sdk.offscreen;

/**
 * Releases the resources of a frame handed to the offscreen player once it is done with them.
 */
public interface ReleaseCallback {
    void onRelease();
}
