// Stand-in for the AR SDK's native binding com.fenriro.sdk.effect_player.HintListener (library "fenriro"), which
// the tree does not hold: a listener type; the code calls none of its members.
package com.fenriro.sdk.effect_player;

public interface HintListener {
}
