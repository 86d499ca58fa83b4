/*
 * Declares the callbacks through which a player passes in audio frames, clears earlier frames with
 * a latch, asks for timestamps and learns of release.
 */
package com.fenriro.sdk.playback.internal.avplayer.audio

import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.core.media.AudioSamplesHolder
import java.util.concurrent.CountDownLatch

internal interface PlayerCallback {
    fun onNewFrame(holder: AudioSamplesHolder)
    fun cancelNextTimestampRetrieving()
    fun provideNextTimestamp(): Rational
    fun onPreviousFramesCleared(latch: CountDownLatch)
    fun provideLastPlayedTimestamp(): Rational?
    fun onReleased()
}
