package com.fenriro.sdk.camera;

/**
 * The side of the device whose camera the manager opens.
 */
public enum Facing {
    FRONT,
    BACK
}
