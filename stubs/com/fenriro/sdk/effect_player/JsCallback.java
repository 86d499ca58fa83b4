// Stand-in for the AR SDK's native binding com.fenriro.sdk.effect_player.JsCallback (library "fenriro"),
// which the tree does not hold: the callback that an effect's script evaluation answers; the code
// calls none of its members.
package com.fenriro.sdk.effect_player;

public interface JsCallback {
}
