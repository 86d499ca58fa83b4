package com.fenriro.sdk.ve.media

import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.core.media.AudioSamplesHolder
import java.nio.ByteBuffer

/**
 * Special object to which contains marker of the track finish.
 */
internal data class FormatterEofHolder(override val timestampSec: Rational) : AudioSamplesHolder {

    /**
     * An empty buffer, since this holder only marks the end of the track.
     */
    override val buffer: ByteBuffer = ByteBuffer.allocate(0)

    /**
     * The copy keeps only the new timestamp; the buffer argument is ignored.
     */
    override fun createCopy(timestampSec: Rational, buffer: ByteBuffer) = FormatterEofHolder(timestampSec)
}
