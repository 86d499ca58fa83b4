/*
 * Holds the audio sources for an encode plus an extra source URI, and rejects any source list with
 * more than one microphone entry.
 */
package com.fenriro.sdk.core.encoding

import android.net.Uri

data class AudioEncodeData(
    val sources: List<AudioEncodeSourceParams>,
    val extraAudioSourceUri: Uri
) {

    init {
        // At most one Mic entry is allowed, so micAudioSource can return the single match.
        require(sources.count{ it.isMicUsed } <= 1)
    }

    val micAudioSource: AudioEncodeSourceParams.Mic?
        get() = sources.find { it.isMicUsed } as? AudioEncodeSourceParams.Mic

    fun isEmpty():Boolean = sources.isEmpty()

    companion object{
        @JvmStatic
        fun getSingleBufferSource(extraAudioSourceUri: Uri): AudioEncodeData = AudioEncodeData(
            listOf(AudioEncodeSourceParams.BufferAudio()),
            extraAudioSourceUri
        )

        @JvmStatic
        fun getEmpty() = AudioEncodeData(
            listOf(),
            Uri.EMPTY
        )
    }
}
