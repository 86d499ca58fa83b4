// Stand-in for the AR SDK's native binding com.fenriro.sdk.effect_player.CameraOrientation (library "fenriro"), which
// the tree does not hold: an enum with the values the code names.
package com.fenriro.sdk.effect_player;

public enum CameraOrientation {
    DEG_0,
    DEG_90,
    DEG_180,
    DEG_270,
}
