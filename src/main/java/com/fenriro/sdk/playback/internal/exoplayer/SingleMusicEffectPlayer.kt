package com.fenriro.sdk.playback.internal.exoplayer

import android.content.Context
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.fenriro.sdk.ve.effects.music.MusicEffect
import com.fenriro.sdk.ve.effects.music.getAsTimelineRange
import com.fenriro.sdk.ve.effects.music.obtainVolume
import t8.u_2
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.ExoPlayer.Builder
import w7.a1_2

internal class SingleMusicEffectPlayer(context: Context, musicEffect: MusicEffect) :
    MusicEffectPlayer {

    /**
     * Holds one player for the object's lifetime; release ends it and the object is not reusable
     * after that.
     */
    private val player: ExoPlayer = Builder(context).build()
    private val extractorFactory by lazy(LazyThreadSafetyMode.NONE) {
        a1_2(
            u_2(context),
            DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
        )
    }

    override val trackId = musicEffect.uuid
    private var musicEffect = musicEffect
    private var isVideoPlaying = false
    private var isEffectPlayed = false

    init {
        initWithEffect(musicEffect)
    }

    /**
     * Loads the effect's uri, sets volume for position 0, seeks to startOnSourceMs and leaves
     * playback paused.
     */
    private fun initWithEffect(effect: MusicEffect) {
        val mediaSource = extractorFactory.b(
            MediaItem.fromUri(effect.playUri)
        )
        val player = this.player as ExoPlayer
        player.stop()
        player.setMediaSource(mediaSource)
        player.prepare()
        player.Y(2)
        player.setSeekParameters(SeekParameters.c)
        player.setVolume(obtainVolume(effect = effect, position = 0))
        player.h(effect.startOnSourceMs)
        player.setPlayWhenReady(false)
        // A new effect must be allowed to play again within the same video run.
        isEffectPlayed = false
    }

    override fun putMusicEffect(effect: MusicEffect) {
        musicEffect = effect
        initWithEffect(effect)
    }

    override fun release() {
        (player as ExoPlayer).release()
    }

    override fun restart() {
        (player as ExoPlayer).setPlayWhenReady(false)
        isEffectPlayed = false
        (player as BasePlayer).seekTo(musicEffect.startOnSourceMs)
    }

    override fun seekTo(position: Long) {
        val effectDurationRange = musicEffect.getAsTimelineRange()
        // Outside the effect range only pausing happens; the source position is left as it was.
        if (position in effectDurationRange) {
            // Maps timeline time to source time: effect 0–4000 ms on timeline, 2000 ms
            // normal-speed length, position 1000 gives fraction 0.25 and source offset 500 ms.
            val fraction =
                (position - musicEffect.startOnTimelineMs).toDouble() / musicEffect.effectDurationMs
            val positionInRange =
                fraction * musicEffect.normalSpeedEffectDurationMs
            (player as BasePlayer).seekTo(musicEffect.startOnSourceMs + positionInRange.toLong())
            (player as ExoPlayer).setVolume(obtainVolume(musicEffect, position.toInt()))
        }
        (player as ExoPlayer).setPlayWhenReady(false)
    }

    override fun setSpeed(speed: Float) {
        (player as ExoPlayer).setPlaybackParameters(PlaybackParameters(speed))
    }

    /**
     * Called per video frame; starts the effect once its timeline start is reached and stops it at
     * the end, at most once until restart or reinit.
     */
    override fun updatePlayerPosition(position: Int) {
        if (isVideoPlaying && !isEffectPlayed) {
            if (!(player as BasePlayer).isPlaying() && position >= musicEffect.startOnTimelineMs) {
                (player as ExoPlayer).setPlayWhenReady(true)
            }
            if ((player as BasePlayer).isPlaying() && position >= musicEffect.startOnTimelineMs + musicEffect.effectDurationMs) {
                (player as ExoPlayer).setPlayWhenReady(false)
                isEffectPlayed = true
            }
            (player as ExoPlayer).setVolume(obtainVolume(musicEffect, position))
        }
    }

    /**
     * Seeks to the matching source offset and starts at once when video starts inside the range;
     * past the range the effect is marked done so it never plays.
     */
    override fun videoHasStarted(timeMs: Long) {
        isVideoPlaying = true
        val effectDurationRange = musicEffect.getAsTimelineRange()
        when {
            timeMs < effectDurationRange.start -> {
                isEffectPlayed = false
            }
            timeMs in effectDurationRange -> {
                isEffectPlayed = false
                val fraction =
                    (timeMs - musicEffect.startOnTimelineMs).toDouble() / musicEffect.effectDurationMs
                val positionInRange =
                    fraction * musicEffect.normalSpeedEffectDurationMs
                (player as BasePlayer).seekTo(musicEffect.startOnSourceMs + positionInRange.toLong())
                (player as ExoPlayer).setVolume(obtainVolume(musicEffect, timeMs.toInt()))
                (player as ExoPlayer).setPlayWhenReady(true)
            }
            timeMs > effectDurationRange.endInclusive -> {
                isEffectPlayed = true
            }
        }

    }

    /**
     * Pauses the effect whenever video stops; the played flag is kept so a finished effect stays
     * silent.
     */
    override fun videoHasStopped() {
        isVideoPlaying = false
        (player as ExoPlayer).setPlayWhenReady(false)
    }

    companion object {
        private const val LOG_TAG = "SingleMusicEffectPlayer"
    }
}
