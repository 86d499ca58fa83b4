// Stand-in for the AR SDK's native binding com.fenriro.sdk.effect_player.EffectInfoListener (library "fenriro"), which
// the tree does not hold: the listener told the features (EffectInfo) of the effect that the player loaded.
package com.fenriro.sdk.effect_player;

public interface EffectInfoListener {
    void onEffectInfoUpdated(EffectInfo info);
}
