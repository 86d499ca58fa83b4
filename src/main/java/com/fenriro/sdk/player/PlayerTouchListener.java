package com.fenriro.sdk.player;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenriro.sdk.manager.FenriroSdkTouchListener;

/**
 * TouchListener that handles touches.
 */
public class PlayerTouchListener implements View.OnTouchListener {

    /**
     * Touches go straight to the effect player's touch listener that Player builds.
     */
    private final FenriroSdkTouchListener mTouchListener;

    /**
     * Создание нового слушателя тач событий, передающего данные в player.
     *
     * @param context {@link Context} of Activity or Fragment.
     * @param player  {@link Player} instance.
     */
    public PlayerTouchListener(@NonNull Context context, @NonNull Player player) {
        // The effect player is taken from this player when the listener is built, so it should be
        // built before the player is closed.
        mTouchListener = Player.createTouchListener(context, player);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mTouchListener.onTouch(v, event);
    }
}
