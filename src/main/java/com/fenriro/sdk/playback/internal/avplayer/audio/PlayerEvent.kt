/*
 * Closed set of messages for the audio player; being sealed, a when over them can cover every
 * case, and the data-carrying events hold their inputs.
 */
package com.fenriro.sdk.playback.internal.avplayer.audio

import com.fenriro.sdk.ve.effects.SpeedTimedEffect
import com.fenriro.sdk.ve.processing.AudioFrameParams
import java.util.concurrent.CountDownLatch

internal sealed class PlayerEvent {
    data class Prepare(val audios: List<AVPlayerMusic.AudioSource>) : PlayerEvent()
    data class SetSpeedEffects(val effects: Iterable<SpeedTimedEffect>) : PlayerEvent()
    data class SeekTo(val latch: CountDownLatch) : PlayerEvent()
    /**
     * Plain objects, since these events carry no data.
     */
    object Flush : PlayerEvent()
    object Release : PlayerEvent()
    data class OnFrameReceived(val frame: AudioFrameParams) : PlayerEvent()
}
