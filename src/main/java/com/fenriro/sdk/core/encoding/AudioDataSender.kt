package com.fenriro.sdk.core.encoding

import android.os.ParcelUuid
import com.fenriro.sdk.core.media.AudioSamplesHolder

/**
 * Takes the audio samples of one source, named by the id of its AudioEncodeSourceParams.
 */
interface AudioDataSender {
    fun sendAudioData(sourceId: ParcelUuid, samples: AudioSamplesHolder)
}
