/*
 * Pairs an audio sample ByteBuffer with its timestamp in seconds, held as a Rational.
 */
package com.fenriro.sdk.core.media

import com.fenriro.sdk.core.domain.Rational
import java.nio.ByteBuffer

data class SimpleAudioSamplesHolder(
    override val timestampSec: Rational,
    override val buffer: ByteBuffer
) : AudioSamplesHolder {

    /**
     * Builds a new holder from the given values; the buffer is shared, not copied.
     */
    override fun createCopy(
        timestampSec: Rational,
        buffer: ByteBuffer
    ): SimpleAudioSamplesHolder {
        return SimpleAudioSamplesHolder(
            timestampSec, buffer
        )
    }

    companion object {
        val EMPTY = SimpleAudioSamplesHolder(Rational(), ByteBuffer.allocate(0))
    }

}
