/*
 * Exposes the player's state, position and window and takes its speed effects; Listener receives
 * state changes, position updates and restarts.
 */
package com.fenriro.sdk.playback.internal.avplayer.sync

import com.fenriro.sdk.playback.PlayerState
import com.fenriro.sdk.ve.effects.SpeedTimedEffect

internal interface AVPlayerSync {

    val playerState: PlayerState

    val currentPositionMs: Int

    val currentWindow: Int

    fun setSpeedEffects(speedEffects: Iterable<SpeedTimedEffect>)

    interface Listener {

        fun onPlayerStateChanged(state: PlayerState)

        fun onPositionChanged(window: Int, positionMs: Int) {}

        fun onRestarted()

    }
}
