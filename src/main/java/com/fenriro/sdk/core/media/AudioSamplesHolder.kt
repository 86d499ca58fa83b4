/*
 * Holds a timestamped audio buffer. createNewReference goes through createCopy with a slice
 * sharing the buffer's bytes from its position, and release does nothing unless it is overridden.
 */
package com.fenriro.sdk.core.media

import com.fenriro.sdk.core.domain.Rational
import java.nio.ByteBuffer

interface AudioSamplesHolder : ReleasableObject {

    val timestampSec: Rational

    val buffer: ByteBuffer

    fun createCopy(
        timestampSec: Rational,
        buffer: ByteBuffer = this.buffer,
    ): AudioSamplesHolder

    fun createNewReference(): AudioSamplesHolder {
        return createCopy(timestampSec, buffer.slice())
    }

    override fun release() {}

}
