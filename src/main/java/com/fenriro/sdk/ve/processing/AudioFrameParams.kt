/*
 * Pairs a block of audio samples with the uuid of the worker that produced it.
 */
package com.fenriro.sdk.ve.processing

import android.os.ParcelUuid
import com.fenriro.sdk.core.media.AudioSamplesHolder

data class AudioFrameParams(
    val uuid: ParcelUuid,
    val data: AudioSamplesHolder
)
