/*
 * Keeps music and video playback in step through one lock and condition shared by both threads.
 * Each side stores its speed-adjusted position and wakes all waiters. A side that leads by more
 * than MAX_AV_LATENCY_MS blocks until the gap falls to MIN_AV_LATENCY_MS. retrieveNextTimestamp
 * starts audio from the video position. The cancel methods set a flag and signal, so a blocked
 * thread leaves its wait.
 */
package com.fenriro.sdk.playback.internal.avplayer.sync

import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.core.ext.micro2milli
import com.fenriro.sdk.playback.PlayerState
import com.fenriro.sdk.playback.internal.avplayer.MonotonicClock
import com.fenriro.sdk.playback.internal.avplayer.RangeDurationHelper
import com.fenriro.sdk.ve.effects.SpeedTimedEffect
import com.fenriro.sdk.ve.ext.getSpeedPosition
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.max

internal class AVPlayerAudioToVideoSync(
    private val listener: AVPlayerSync.Listener,
    private val durationHelper: RangeDurationHelper
) : AVPlayerSync, AVVideoPlayerSync, AVMusicPlayerSync {

    override var currentPositionMs: Int = 0

    override var currentWindow: Int = 0

    /**
     * Every wait in this class is on this lock's condition, and every position change, reset-free
     * cancel or audio frame signals all waiters.
     */
    private val positionUpdateLock = ReentrantLock()

    private val positionUpdateCondition: Condition = positionUpdateLock.newCondition()

    @Volatile
    override var playerState: PlayerState = PlayerState.IDLE
        set(state) {
            // Only a real change reaches the listener, so setting the same state twice fires no
            // callback.
            if (field != state) {
                field = state
                listener.onPlayerStateChanged(state)
            }
        }

    /**
     * Alias of playerState, so the video side's state is the one reported to the listener and
     * checked before video waits.
     */
    override var videoState: PlayerState
        get() = playerState
        set(value) {
            playerState = value
        }

    @Volatile
    private var isAudioTimestampSyncCanceled: Boolean = false

    @Volatile
    private var isAudioSyncCanceled: Boolean = false

    /**
     * Stays at UNINITIALIZED_TIMESTAMP_VALUE, which is negative, until a frame is drawn;
     * retrieveNextTimestamp waits while it is negative.
     */
    @Volatile
    private var totalVideoPosMs: Long = UNINITIALIZED_TIMESTAMP_VALUE
        set(value) {
            field = value
        }

    /**
     * While uninitialized, the video-minus-audio gap is huge, so a playing video blocks in
     * onVideoFrameDrawPending until an audio frame arrives.
     */
    @Volatile
    private var totalAudioSpeedPosMs: Long = UNINITIALIZED_TIMESTAMP_VALUE
        set(value) {
            field = value
        }

    @Volatile
    private var totalVideoSpeedPosMs: Long = UNINITIALIZED_TIMESTAMP_VALUE
        set(value) {
            field = value
        }

    /**
     * Raised once per skipped frame, lowered once per processed frame, never below zero.
     */
    private var skippedVideoFrames: Int = 0

    override fun onRestarted() {
        listener.onRestarted()
    }

    override fun onRetrieveNextTimestampCanceled() {
        // The flag is set before signalling so a woken retrieveNextTimestamp sees it and leaves
        // its loop.
        isAudioTimestampSyncCanceled = true
        positionUpdateLock.withLock {
            positionUpdateCondition.signalAll()
        }
    }

    override fun onAudioFrameProcessedCanceled() {
        isAudioSyncCanceled = true
        positionUpdateLock.withLock {
            positionUpdateCondition.signalAll()
        }
    }

    override fun onVideoFrameDrawPending(window: Int, positionInWindowMs: Long): Long {
        currentWindow = window
        // Example: positionInWindowMs 5000 in a window whose startUs gives 2000 through
        // micro2milli yields 3000; a position before the window start becomes 0.
        currentPositionMs = (positionInWindowMs - durationHelper.getPosition(currentWindow).startUs.micro2milli()).coerceAtLeast(0L).toInt()
        return positionUpdateLock.withLock {
            totalVideoPosMs = durationHelper.getTotalPositionFromWindowPositionMs(currentWindow, currentPositionMs.toLong())
            // The speed-adjusted position, not the plain one, is what the audio side compares
            // against.
            totalVideoSpeedPosMs = speedEffects.getSpeedPosition(totalVideoPosMs)
            positionUpdateCondition.signalAll()
            if (videoState == PlayerState.PLAYING) {
                // Video is ahead of audio, wait until audio catches up
                if (totalVideoSpeedPosMs - totalAudioSpeedPosMs > MAX_AV_LATENCY_MS) {
                    val timeUs = MonotonicClock.currentMonoUs
                    // The wait starts only above 150 ms and ends at 10 ms. For example, video at
                    // 1000 with audio at 800 blocks until audio reaches 990.
                    while (totalVideoSpeedPosMs - totalAudioSpeedPosMs > MIN_AV_LATENCY_MS) {
                        positionUpdateCondition.await()
                    }
                    // Returns the time spent waiting in monotonic-clock microseconds; no wait
                    // returns 0.
                    MonotonicClock.currentMonoUs - timeUs
                } else {
                    0L
                }
            } else {
                0L
            }
        }
    }

    override fun onVideoFrameDrawProcessed() {
        listener.onPositionChanged(currentWindow, currentPositionMs)
    }

    override fun onVideoFrameProcessed(nextTimestampUs: Long): Long {
        skippedVideoFrames = max(skippedVideoFrames - 1, 0)
        val timeSkewMs = (MonotonicClock.currentMonoUs - nextTimestampUs).micro2milli()
        // Example: a frame due 100 ms ago exceeds the 70 ms limit, so the current time is returned
        // and later frames are timed from now.
        return if (timeSkewMs > MAX_VIDEO_LATENCY_MS) {
            // Frame is late, continue from the current time
            MonotonicClock.currentMonoUs
        } else {
            nextTimestampUs
        }
    }

    override fun resetVideo() {
        positionUpdateLock.withLock {
            totalVideoPosMs = UNINITIALIZED_TIMESTAMP_VALUE
            totalVideoSpeedPosMs = UNINITIALIZED_TIMESTAMP_VALUE
        }
    }

    override fun resetAudio() {
        positionUpdateLock.withLock {
            totalAudioSpeedPosMs = UNINITIALIZED_TIMESTAMP_VALUE
        }
    }

    @Throws(InterruptedException::class)
    override fun onAudioFrameProcessed(timestampSec: Rational, playbackController: (syncSuccess: Boolean) -> Unit) {
        // Cleared on entry so a cancel for an earlier frame does not end this frame's wait.
        isAudioSyncCanceled = false
        positionUpdateLock.withLock {
            // Multiplying by 1000 turns seconds into milliseconds. After resetVideo the gap is
            // huge, so audio pauses until a frame is drawn.
            totalAudioSpeedPosMs = (timestampSec * ONE_SEC_MS_Q).toLong()
            positionUpdateCondition.signalAll()
            if (isAudioSyncCanceled) return

            // Audio is ahead of video, pause playback until video catches up
            if (totalAudioSpeedPosMs - totalVideoSpeedPosMs > MAX_AV_LATENCY_MS) {
                // For example, audio at 1200 against video at 1000 pauses playback until video
                // reaches 1190 or the wait is cancelled, then resumes it.
                playbackController(false)
                while (!isAudioSyncCanceled && totalAudioSpeedPosMs - totalVideoSpeedPosMs > MIN_AV_LATENCY_MS) {
                    positionUpdateCondition.await()
                }
                playbackController(true)
            }
        }
    }

    @Throws(InterruptedException::class)
    override fun retrieveNextTimestamp(): Rational {
        isAudioTimestampSyncCanceled = false
        // Returns at once when video already has a position; otherwise it blocks until the first
        // drawn frame or a cancel.
        if (totalVideoPosMs < 0) {
            // Video is not initialized yet, wait for it
            positionUpdateLock.withLock {
                while (!isAudioTimestampSyncCanceled && totalVideoPosMs < 0)
                    positionUpdateCondition.await()
            }
        }

        return if (isAudioTimestampSyncCanceled)
            // -1 marks a cancelled wait. Otherwise the unadjusted video position in ms becomes
            // seconds, e.g. 3000 gives 3000/1000.
            Rational(-1L)
        else
            Rational(totalVideoPosMs, 1000L)
    }

    override fun shouldSkipVideoFrame(timestampUs: Long): Boolean {
        val timeSkewMs = (MonotonicClock.currentMonoUs - timestampUs).micro2milli()
        val isVideoFrameLate = timeSkewMs > MAX_VIDEO_LATENCY_MS
        // A late frame is still skipped while the counter is at most 3, and is drawn once the
        // counter reaches 4.
        return isVideoFrameLate && skippedVideoFrames <= MAX_SKIPPED_FRAMES
    }

    override fun onVideoFrameSkipped() {
        skippedVideoFrames += 1
    }

    /**
     * Read in onVideoFrameDrawPending; until set, an empty list is used.
     */
    private var speedEffects: Iterable<SpeedTimedEffect> = emptyList()

    override fun setSpeedEffects(speedEffects: Iterable<SpeedTimedEffect>) {
        this.speedEffects = speedEffects
    }
}
