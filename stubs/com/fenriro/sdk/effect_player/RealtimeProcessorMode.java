// Stand-in for the AR SDK's native binding com.fenriro.sdk.effect_player.RealtimeProcessorMode (library "fenriro"), which the tree does not
// hold: an enum with the values the code names.
package com.fenriro.sdk.effect_player;

public enum RealtimeProcessorMode {
    SYNC_WHEN_EFFECT_LOADED,
    ASYNC,
}
