/*
 * Plays one music effect on its own ExoPlayer, kept in step with the video timeline. The player is
 * prepared paused at the effect's source start. Video start and stop calls set whether it may
 * play, and updatePlayerPosition starts the audio once the timeline reaches the effect and pauses
 * it at the effect end. isEffectPlayed keeps a finished effect silent until restart, a new effect
 * or a video start resets it.
 */
package com.fenriro.sdk.playback.internal.exoplayer

import android.content.Context
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.fenriro.sdk.ve.effects.music.MusicEffect
import com.fenriro.sdk.ve.effects.music.asTimelineRange
import com.fenriro.sdk.ve.effects.music.obtainVolume
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayer.Builder
import com.google.android.exoplayer2.source.ProgressiveMediaSource

internal class SingleMusicEffectPlayer(context: Context, musicEffect: MusicEffect) :
    MusicEffectPlayer {

    private val player: ExoPlayer = Builder(context).build()
    /**
     * Created on first use, from init. Constant-bitrate seeking is enabled so that seeks can land
     * in progressive files that lack a seek table.
     */
    private val extractorFactory by lazy(LazyThreadSafetyMode.NONE) {
        ProgressiveMediaSource.Factory(
            DefaultDataSource.Factory(context),
            DefaultExtractorsFactory().apply {
                setConstantBitrateSeekingEnabled(true)
            }
        )
    }

    override val trackId = musicEffect.uuid
    private var musicEffect = musicEffect
    private var isVideoPlaying = false
    /**
     * Set once the effect has run past its end, so that updatePlayerPosition no longer starts it
     * again.
     */
    private var isEffectPlayed = false

    init {
        initWithEffect(musicEffect)
    }

    private fun initWithEffect(effect: MusicEffect) {
        val mediaSource = extractorFactory.createMediaSource(
            MediaItem.fromUri(effect.playUri)
        )
        val player = this.player
        // Stopping first lets the same player be reused when putMusicEffect swaps the source.
        player.stop()
        player.setMediaSource(mediaSource)
        player.prepare()
        player.setRepeatMode(2)
        player.setSeekParameters(SeekParameters.EXACT)
        player.setVolume(effect.obtainVolume(0))
        // Parks the player paused at the effect's source start, so that playback later begins at
        // the right point.
        player.seekTo(effect.startOnSourceMs)
        player.setPlayWhenReady(false)
        isEffectPlayed = false
    }

    override fun putMusicEffect(effect: MusicEffect) {
        musicEffect = effect
        initWithEffect(effect)
    }

    override fun release() {
        player.release()
    }

    override fun restart() {
        player.setPlayWhenReady(false)
        isEffectPlayed = false
        player.seekTo(musicEffect.startOnSourceMs)
    }

    override fun seekTo(position: Long) {
        val effectDurationRange = musicEffect.asTimelineRange
        // Before the effect range the source returns to the effect start; after it only pausing
        // happens.
        if (position in effectDurationRange) {
            // Example: with startOnTimelineMs 1000, effectDurationMs 2000 and
            // normalSpeedEffectDurationMs 4000, position 2000 gives a fraction of 0.5 and a seek
            // to startOnSourceMs + 2000.
            val fraction =
                (position - musicEffect.startOnTimelineMs).toDouble() / musicEffect.effectDurationMs
            val positionInRange =
                fraction * musicEffect.normalSpeedEffectDurationMs
            player.seekTo(musicEffect.startOnSourceMs + positionInRange.toLong())
            player.setVolume(musicEffect.obtainVolume(position.toInt()))
        } else if (position < effectDurationRange.start) {
            player.seekTo(musicEffect.startOnSourceMs)
        }
        // A seek always leaves the audio paused. Playback resumes through videoHasStarted or
        // updatePlayerPosition.
        player.setPlayWhenReady(false)
    }

    override fun setSpeed(speed: Float) {
        player.setPlaybackParameters(PlaybackParameters(speed))
    }

    override fun updatePlayerPosition(position: Int) {
        // Acts only while the video runs and the effect has not finished. After that, positions
        // are ignored.
        if (isVideoPlaying && !isEffectPlayed) {
            if (!player.isPlaying() && position >= musicEffect.startOnTimelineMs) {
                player.setPlayWhenReady(true)
            }
            // The end is startOnTimelineMs + effectDurationMs. Reaching it pauses the player and
            // marks the effect done.
            if (player.isPlaying() && position >= musicEffect.startOnTimelineMs + musicEffect.effectDurationMs) {
                player.setPlayWhenReady(false)
                isEffectPlayed = true
            }
            player.setVolume(musicEffect.obtainVolume(position))
        }
    }

    override fun videoHasStarted(timeMs: Long) {
        isVideoPlaying = true
        val effectDurationRange = musicEffect.asTimelineRange
        when {
            timeMs < effectDurationRange.start -> {
                isEffectPlayed = false
            }
            // Starting in the middle of the effect seeks to the matching source point, as in
            // seekTo, and plays at once.
            timeMs in effectDurationRange -> {
                isEffectPlayed = false
                val fraction =
                    (timeMs - musicEffect.startOnTimelineMs).toDouble() / musicEffect.effectDurationMs
                val positionInRange =
                    fraction * musicEffect.normalSpeedEffectDurationMs
                player.seekTo(musicEffect.startOnSourceMs + positionInRange.toLong())
                player.setVolume(musicEffect.obtainVolume(timeMs.toInt()))
                player.setPlayWhenReady(true)
            }
            // Starting past the effect marks it done, so it stays silent.
            timeMs > effectDurationRange.endInclusive -> {
                isEffectPlayed = true
            }
        }

    }

    override fun videoHasStopped() {
        isVideoPlaying = false
        player.setPlayWhenReady(false)
    }

    companion object {
        private const val LOG_TAG = "SingleMusicEffectPlayer"
    }
}
