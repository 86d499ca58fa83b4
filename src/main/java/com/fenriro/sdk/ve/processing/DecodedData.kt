/*
 * Sealed set of results a decoder hands downstream: a CPU buffer frame, a GPU texture frame with
 * its surface lock, a completed seek, an error, or end of stream.
 */
package com.fenriro.sdk.ve.processing

import android.graphics.SurfaceTexture
import com.fenriro.sdk.ve.media.DecodeParams
import com.fenriro.sdk.ve.media.DecoderOutputSurface
import java.nio.ByteBuffer

internal sealed class DecodedData {
    data class Buffer(
        val params: DecodeParams,
        val dataIndex: Int,
        val data: ByteBuffer,
        val presentationTimeUs: Long,
        val size: Int
    ) : DecodedData()

    data class Texture(
        val texName: Int,
        val surface: SurfaceTexture,
        val lock: DecoderOutputSurface.SurfaceOutputLock,
        val presentationTimeUs: Long,
        val params: DecodeParams
    ) : DecodedData()

    data class SeekPerformed(val seekPositionUs: Long) : DecodedData()
    data class Error(val exception: Exception) : DecodedData()
    /**
     * Finish is a singleton, so a when can match it without allocation.
     */
    object Finish : DecodedData()
}
