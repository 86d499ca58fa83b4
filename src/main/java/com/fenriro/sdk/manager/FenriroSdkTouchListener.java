package com.fenriro.sdk.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenriro.sdk.effect_player.EffectPlayer;
import com.fenriro.sdk.effectplayer.adapter.FenriroInputManager;

/**
 * The player's touch listener: the adapter's listener, feeding the effect player's input manager.
 */
public class FenriroSdkTouchListener extends com.fenriro.sdk.effectplayer.adapter.FenriroSdkTouchListener {

    public FenriroSdkTouchListener(@NonNull Context context, @NonNull EffectPlayer effectPlayer) {
        super(new FenriroInputManager(effectPlayer.getInputManager()));
    }
}
