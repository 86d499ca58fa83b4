/*
 * Models an audio source as either a buffer or a microphone with an echo-canceler flag.
 */
package com.fenriro.sdk.core.encoding

import android.os.ParcelUuid
import java.util.UUID

sealed class AudioEncodeSourceParams {

    /**
     * Each instance gets a fresh random id, so two equal Mic values still carry different ids.
     */
    val id: ParcelUuid = ParcelUuid(UUID.randomUUID())

    val type: String
        get() = when (this) {
            is Mic -> "mic"
            is BufferAudio -> "buffer"
        }

    val isMicUsed: Boolean
        get() = this is Mic

    class BufferAudio : AudioEncodeSourceParams()
    data class Mic(val enableEchoCanceler: Boolean) : AudioEncodeSourceParams()
}
