// Stand-in for the AR SDK's native binding com.fenriro.sdk.effect_player.EffectActivatedListener (library "fenriro"), which
// the tree does not hold: the listener told which effect became active.
package com.fenriro.sdk.effect_player;

public interface EffectActivatedListener {
    void onEffectActivated(String url);
}
