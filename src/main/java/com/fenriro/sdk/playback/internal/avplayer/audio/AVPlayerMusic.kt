/*
 * Plays music sources by joining a PlayerInternal to an AudioSink that writes to an output from
 * the provider. The sink is built and started before the player exists. A callback object sends
 * each new frame and flush request from the player to the sink, and answers timestamp requests
 * from the sync object or the sink. Setting audios prepares the player only when the list changes.
 * release goes through the player, whose onReleased callback releases the sink.
 */
package com.fenriro.sdk.playback.internal.avplayer.audio

import android.content.Context
import android.net.Uri
import android.os.ParcelUuid
import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.core.effects.EqualizerEffect
import com.fenriro.sdk.core.effects.FadeEffect
import com.fenriro.sdk.core.media.AudioSamplesHolder
import com.fenriro.sdk.playback.internal.PlayerAudioFrameListener
import com.fenriro.sdk.playback.internal.avplayer.sync.AVMusicPlayerSync
import com.fenriro.sdk.ve.effects.SpeedTimedEffect
import com.fenriro.sdk.ve.effects.music.MusicEffect
import java.util.UUID
import java.util.concurrent.CountDownLatch

internal class AVPlayerMusic(
    context: Context,
    audioListener: PlayerAudioFrameListener?,
    sync: AVMusicPlayerSync,
    outputProvider: AVPlayerAudioOutputProvider
) {
    private val sink: AudioSink
    private val playerCallback: PlayerCallback
    private val player: PlayerInternal

    private var _audios: List<AudioSource>? = null
    var audios: List<AudioSource>?
        get() = _audios
        set(value) {
            // Data-class equality means that assigning an equal list does not call prepare again.
            if (_audios == value) {
                return
            }
            _audios = value
            // A null list is prepared as an empty one.
            player.prepare(value ?: emptyList())
        }

    init {
        // The flush lambda reads player, which is assigned later in init, so the sink must not
        // call it before then.
        sink = AudioSink(
            sync,
            audioListener,
            { player.flush() },
            outputProvider.provide()
        )
        sink.start()

        playerCallback = object : PlayerCallback {
            override fun cancelNextTimestampRetrieving() {
                sync.onRetrieveNextTimestampCanceled()
            }

            override fun onNewFrame(frame: AudioSamplesHolder) {
                sink.write(frame)
            }

            override fun onPreviousFramesCleared(latch: CountDownLatch) {
                sink.flush(latch)
            }

            override fun onReleased() {
                sink.release()
            }

            override fun provideNextTimestamp(): Rational = sync.retrieveNextTimestamp()

            override fun provideLastPlayedTimestamp(): Rational? = sink.lastPlayedTimestamp
        }

        player = PlayerInternal(context, playerCallback)
        player.start()
    }

    fun isPlaying(): Boolean = sink.isPlaying()

    fun release() {
        player.release()
    }

    fun seekTo() {
        // Blocks the caller until whoever receives the latch counts it down; if nothing does, the
        // call never returns.
        val latch = CountDownLatch(1)
        player.seekTo(latch)
        latch.await()
    }

    fun setPlaying(value: Boolean) {
        sink.setPlaying(value)
    }

    fun setSpeedEffects(value: Iterable<SpeedTimedEffect>) {
        player.setSpeedEffects(value)
    }

    data class AudioSource(
        override val uuid: ParcelUuid,
        override val playUri: Uri,
        override val startOnSourceMs: Long,
        override val effectDurationMs: Long,
        override val startOnTimelineMs: Long,
        override val volume: Float,
        override val fadeEffect: FadeEffect,
        val isSpeedAffected: Boolean
    ) : MusicEffect {
        /**
         * No equalizer is applied, sourceUri mirrors playUri, and the normal-speed duration equals
         * effectDurationMs.
         */
        override val equalizerEffect: EqualizerEffect? = null
        override val sourceUri: Uri = playUri
        override val normalSpeedEffectDurationMs: Long = effectDurationMs

        companion object {
            /**
             * Has an empty Uri, a 1 ms length and a timeline start of Int.MAX_VALUE milliseconds;
             * its uuid is random each time the process starts.
             */
            val END_SOURCE = AudioSource(
                ParcelUuid(UUID.randomUUID()),
                Uri.EMPTY,
                0L,
                1L,
                Int.MAX_VALUE.toLong(),
                1f,
                FadeEffect.EMPTY,
                false
            )

            /**
             * Copies a MusicEffect, taking its normal-speed duration as effectDurationMs and
             * marking it as not speed affected.
             */
            fun createFrom(source: MusicEffect) = AudioSource(
                source.uuid,
                source.playUri,
                source.startOnSourceMs,
                source.normalSpeedEffectDurationMs,
                source.startOnTimelineMs,
                source.volume,
                source.fadeEffect,
                false
            )
        }
    }
}
