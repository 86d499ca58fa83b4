/*
 * Pools VideoPlayer instances for reuse. getInstance lends an idle or newly made player, prepared
 * or resized to the given size, and releaseInstance resets a player and puts it back. clear
 * releases the idle players. One lock guards both the pool and the count of lent players, and its
 * condition lets clear wait for players to come back.
 */
package com.fenriro.sdk.playback

import android.util.Size
import com.fenriro.sdk.ve.effects.Effects
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class VideoPlayerProvider(
    private val playerFactory: VideoPlayerFactory,
) {
    private val available = mutableListOf<VideoPlayer>()
    private val lock = ReentrantLock()
    private val acquiredCondition = lock.newCondition()

    @Volatile
    private var acquiredCount: Int = 0

    @Throws(InterruptedException::class)
    fun clear(force: Boolean) {
        lock.withLock {
            // With force set, await gives up the lock so releaseInstance can run. For example,
            // with two players lent, clear waits while the count falls from 2 to 1 to 0.
            while (force && acquiredCount != 0) {
                acquiredCondition.await()
            }

            available.forEach { player -> player.release(force) }
            available.clear()
        }
    }

    fun getInstance(size: Size): VideoPlayer {
        return lock.withLock {
            if (available.isEmpty()) {
                available.add(playerFactory.provideVideoPlayer())
            }
            val instance = available.removeFirst()
            acquiredCount++
            if (!instance.isPrepared()) {
                // If prepare fails, the player goes back to the pool and the count is undone
                // before the exception is thrown.
                if (!instance.prepare(size)) {
                    available.add(instance)
                    acquiredCount--
                    throw IllegalStateException("Video player could not be prepared")
                }
            } else
                instance.setVideoSize(size)
            instance
        }

    }

    fun releaseInstance(videoPlayer: VideoPlayer) {
        lock.withLock {
            // Resets ranges, effects, position and listeners so the next borrower gets none of
            // this caller's state.
            videoPlayer.setVideoRanges(emptyList())
            videoPlayer.setEffects(Effects())
            videoPlayer.seekTo(0)
            videoPlayer.setCallback(null)
            videoPlayer.setMaskEffectsListener(null)
            available.add(videoPlayer)
            acquiredCount--
            acquiredCondition.signalAll()
        }

    }
}
