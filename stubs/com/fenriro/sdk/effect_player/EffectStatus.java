// Stand-in for the AR SDK's native binding com.fenriro.sdk.effect_player.EffectStatus (library "fenriro"), which the tree does not
// hold: an enum; the code names none of its values.
package com.fenriro.sdk.effect_player;

public enum EffectStatus {
}
