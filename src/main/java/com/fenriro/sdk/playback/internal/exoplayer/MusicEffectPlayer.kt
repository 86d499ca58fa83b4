/*
 * Contract for a player that keeps one music effect in step with video playback, driven by seek,
 * speed, position and start or stop calls.
 */
package com.fenriro.sdk.playback.internal.exoplayer

import android.os.ParcelUuid
import com.fenriro.sdk.ve.effects.music.MusicEffect

internal interface MusicEffectPlayer {
    val trackId: ParcelUuid
    fun release()
    fun restart()
    fun seekTo(position: Long)
    fun setSpeed(speed: Float)
    fun putMusicEffect(effect: MusicEffect)
    fun updatePlayerPosition(position: Int)
    fun videoHasStarted(timeMs: Long)
    fun videoHasStopped()
}
