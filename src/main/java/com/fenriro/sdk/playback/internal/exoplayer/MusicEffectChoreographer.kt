/*
 * Keeps one SingleMusicEffectPlayer per music effect and forwards each playback command from the
 * video side to all of them, in list order. The last speed set is stored, so players created later
 * start at that speed.
 */
package com.fenriro.sdk.playback.internal.exoplayer

import android.content.Context
import com.fenriro.sdk.ve.effects.music.MusicEffect

internal class MusicEffectChoreographer(private val context: Context) {

    private val musicEffectPlayers = mutableListOf<MusicEffectPlayer>()
    /**
     * Stays at normal speed until setSpeed is called.
     */
    private var speed = 1.0f

    private fun provideMusicPlayer(effect: MusicEffect): MusicEffectPlayer =
        SingleMusicEffectPlayer(context, effect).apply {
            setSpeed(speed)
        }

    fun release() {
        musicEffectPlayers.forEach { p ->
            p.release()
        }
        musicEffectPlayers.clear()
    }

    fun restart() {
        musicEffectPlayers.forEach { p ->
            p.restart()
        }
    }

    fun seekTo(position: Long) {
        musicEffectPlayers.forEach { p ->
            p.seekTo(position)
        }
    }

    fun setSpeed(speed: Float) {
        this.speed = speed
        musicEffectPlayers.forEach { p ->
            p.setSpeed(speed)
        }
    }

    fun setupWithMusicEffectList(effects: List<MusicEffect>) {
        // Old players are released and dropped first, so a new list replaces the current players
        // rather than adding to them.
        release()
        effects.forEach { effect ->
            musicEffectPlayers.add(provideMusicPlayer(effect))
        }
    }

    fun updatePlayerPosition(position: Int) {
        musicEffectPlayers.forEach { p ->
            p.updatePlayerPosition(position)
        }
    }

    fun videoHasStarted(timeMs: Long) {
        musicEffectPlayers.forEach { p ->
            p.videoHasStarted(timeMs)
        }
    }

    fun videoHasStopped() {
        musicEffectPlayers.forEach { p ->
            p.videoHasStopped()
        }
    }
}
