// Stand-in for the AR SDK's native binding com.fenriro.sdk.effect_player.InputManager (library "fenriro"), which
// the tree does not hold: touches go to the effect; with no native engine behind it, nothing takes them.
package com.fenriro.sdk.effect_player;

import com.fenriro.sdk.types.Touch;

import java.util.HashMap;

public interface InputManager {
    void onTouchesBegan(HashMap<Long, Touch> touches);

    void onTouchesMoved(HashMap<Long, Touch> touches);

    void onTouchesEnded(HashMap<Long, Touch> touches);

    void onTouchesCancelled(HashMap<Long, Touch> touches);
}
