/*
 * Plays decoded audio on its own thread, which takes sample, flush and release events from a queue
 * in order. For each frame it writes samples to an AVPlayerAudioOutput, hands a copy to an
 * optional listener and reports the played position to sync. flush, setPlaying and release run on
 * other threads. They cancel the frame in progress through a volatile flag and a condition on
 * playingLock. While paused, the thread keeps filling the output until it has no room, then
 * blocks.
 */
package com.fenriro.sdk.playback.internal.avplayer.audio

import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.core.media.AudioSamplesHolder
import com.fenriro.sdk.core.media.RecordingParams
import com.fenriro.sdk.core.media.SimpleAudioSamplesHolder
import com.fenriro.sdk.playback.internal.PlayerAudioFrameListener
import com.fenriro.sdk.playback.internal.avplayer.sync.AVMusicPlayerSync
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

private typealias PlaybackCallback = (playbackStarted: Boolean) -> Unit

internal class AudioSink(
    private val sync: AVMusicPlayerSync,
    private val audioListener: PlayerAudioFrameListener?,
    private val onBufferReleased: () -> Unit,
    private val audioOutput: AVPlayerAudioOutput
) : Thread("AVPlayerAudioSink") {

    private val playingLock = ReentrantLock()
    private val playingStartCondition = playingLock.newCondition()
    private val eventsQueue = LinkedBlockingQueue<Event>()

    @Volatile
    private var isCurrentFrameCanceled: Boolean = false

    @Volatile
    private var isPlaying: Boolean = false

    fun isPlaying(): Boolean = isPlaying

    /**
     * Sync reports whether playback may start. The output runs only if sync says so and the sink
     * is also set playing; both are checked under playingLock so this cannot race setPlaying.
     */
    private val syncPlaybackCallback: PlaybackCallback = { playbackStarted ->
        playingLock.withLock { audioOutput.setPlaying(playbackStarted && isPlaying()) }
    }

    @Volatile
    private var firstSamplesTimestampSec = Rational()
    private var previousPlayedTimestamp = Rational(-1)

    fun write(frame: AudioSamplesHolder) {
        eventsQueue.put(Event.Samples(frame))
    }

    fun flush(latch: CountDownLatch? = null) {
        // Drop pending samples and flushes, keeping a pending release
        val save = ArrayList<Event>().also(eventsQueue::drainTo)
            .filter { event ->
                when (event) {
                    is Event.Samples -> event.holder.release().let { false }
                    is Event.Flush -> event.latch?.countDown().let { false }
                    is Event.Release -> true
                }
            }
        eventsQueue.addAll(save)

        // The flag is set before signalling so that a thread waiting in handleFrame sees the
        // cancel, leaves its write loop and reaches the queued Flush. handleFlush clears the flag
        // again.
        isCurrentFrameCanceled = true
        playingLock.withLock { playingStartCondition.signalAll() }
        sync.onAudioFrameProcessedCanceled()

        eventsQueue.put(Event.Flush(latch))
    }

    fun setPlaying(value: Boolean) {
        playingLock.withLock {
            if (isPlaying != value) {
                isPlaying = value
                audioOutput.setPlaying(value)
                if (value) {
                    playingStartCondition.signalAll()
                }
            }
        }
    }

    override fun run() {
        while (true) {
            when (val event = eventsQueue.take()) {
                is Event.Samples -> handleFrame(event.holder)
                is Event.Flush -> handleFlush(event.latch)
                is Event.Release -> break
            }
        }
    }

    fun release() {
        audioOutput.setPlaying(false)

        flush()

        eventsQueue.put(Event.Release)
        // The thread is joined before the output is released, so the sink thread is no longer
        // writing to it.
        join()

        audioOutput.release()
    }

    private fun handleFlush(latch: CountDownLatch?) = playingLock.withLock {
        audioListener?.flush()
        sync.resetAudio()
        audioOutput.flush()
        firstSamplesTimestampSec = Rational(-1)
        previousPlayedTimestamp = Rational(-1)

        isCurrentFrameCanceled = false
        latch?.countDown()
    }

    private fun handleFrame(holder: AudioSamplesHolder) {
        val buffer = holder.buffer

        // After a flush the base is -1, so the first frame that follows becomes the origin for
        // lastPlayedTimestamp.
        if (firstSamplesTimestampSec.num == -1L) {
            firstSamplesTimestampSec = holder.timestampSec
        }

        audioListener?.apply {
            // The listener gets its own direct copy. Rewinding the source afterwards restores it
            // for the output writes below.
            val sendBuffer = ByteBuffer.allocateDirect(buffer.remaining()).apply {
                put(buffer)
                rewind()
            }
            buffer.rewind()
            onAudioFrameReceived(SimpleAudioSamplesHolder(holder.timestampSec, sendBuffer))
        }

        while (buffer.hasRemaining() && !isCurrentFrameCanceled) {
            audioOutput.write(buffer)
            notifySync()

            // While paused, the output is still filled until it reports no more room. The thread
            // then waits until setPlaying(true) or flush signals.
            if (!isPlaying && !isCurrentFrameCanceled && !audioOutput.canWriteMore) {
                playingLock.withLock {
                    while (!isPlaying && !isCurrentFrameCanceled) {
                        playingStartCondition.await()
                    }
                }
            }
        }

        holder.release()
        onBufferReleased()
    }

    private fun notifySync() {
        (lastPlayedTimestamp ?: return).takeIf { !isCurrentFrameCanceled }?.let {
            // Only changed positions reach sync, so repeated polls at the same frame are reported
            // once.
            if (it != previousPlayedTimestamp) {
                previousPlayedTimestamp = it
                sync.onAudioFrameProcessed(it, syncPlaybackCallback)
            }
        }
    }

    val lastPlayedTimestamp: Rational?
        get() = audioOutput.playbackPositionFrames.takeIf { it >= 0 }
            ?.let {
                // The position is the first frame's timestamp plus played frames divided by the
                // sample rate. For example, at 48000 Hz, 24000 frames add 1/2 s. A negative frame
                // count gives null.
                firstSamplesTimestampSec + Rational(it, RecordingParams.getAudioSampleRate().toLong())
            }

    sealed class Event {
        data class Samples(val holder: AudioSamplesHolder) : Event()
        data class Flush(val latch: CountDownLatch?) : Event()
        object Release : Event()
    }
}
