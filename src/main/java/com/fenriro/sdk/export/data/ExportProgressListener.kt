/*
 * Callback that receives export progress as an integer percentage and the audio file once it is
 * encoded.
 */
package com.fenriro.sdk.export.data

import java.io.File

interface ExportProgressListener {
    fun onProgressChanged(percentage: Int)

    fun onAudioEncoded(audioFile: File)
}
