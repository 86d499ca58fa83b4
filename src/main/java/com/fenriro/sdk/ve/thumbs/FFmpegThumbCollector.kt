/*
 * Drives a native thumbnail decoder through a `Long` handle that `nativeInit` creates at
 * construction. The native side reports each decoded frame through an anonymous callback, which
 * turns the string id into a `ParcelUuid` and forwards the index and the bitmap, possibly null, to
 * the worker callback. `setParams` sends per-video metadata and the thumb height. `collect`,
 * `collectFirstFrames`, `stop` and `destroy` then act on the same handle.
 */
package com.fenriro.sdk.ve.thumbs

import android.content.Context
import android.graphics.Bitmap
import android.os.ParcelUuid
import androidx.annotation.Keep
import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.ve.media.FFmpegHelper
import java.util.UUID

internal class FFmpegThumbCollector(
    private val context: Context,
    private val callback: ThumbCollectorWorkerCallback
) : ThumbCollectorWorker {

    /**
     * Holds the metadata from the last `setParams` call, so the next call can reuse a source's
     * resolved path.
     */
    private var previousMeta: Array<NativeSingleVideoRangeThumbsMeta> = emptyArray()

    private var nativeHandle = nativeInit(object : NativeDecodeThumbnailCallback {
        override fun onDecoded(uuid: String, index: Int, bitmap: Bitmap?) {
            callback.handleThumbnailResult(ParcelUuid(UUID.fromString(uuid)), index, bitmap)
        }
    })

    override fun collect(thumbIndices: List<IntRange>): Boolean {
        // Only the ends of each range are passed: `[2..5, 7..7]` becomes `[2, 5, 7, 7]`, so the
        // array always has an even length.
        val indices = thumbIndices.flatMap { listOf(it.first, it.last) }.toIntArray()
        // Nothing to decode counts as success
        return if (indices.isNotEmpty()) nativeDecodeThumbnails(nativeHandle, indices) else true
    }

    override fun collectFirstFrames() = nativeCollectFirstFrames(nativeHandle)

    override fun destroy() {
        nativeDestroy(nativeHandle)
        // Zeroes the handle so that later calls pass 0 instead of the released value.
        nativeHandle = 0L
    }

    override fun setParams(config: ThumbRequestParams.ThumbsConfig, videoParams: List<ThumbSingleVideoParams>) {
        previousMeta = videoParams.map {
            val sourceId = it.meta.uuid.toString()
            // The inner `it` is the earlier metadata entry. Matching by uuid skips a new SAF
            // lookup, and if both the lookup and the reuse fail, the path is an empty string.
            val path = previousMeta.find { it.uuid == sourceId }?.path
                ?: FFmpegHelper.getSafPathForRead(context, it.requestParams.uri)
                ?: ""
            NativeSingleVideoRangeThumbsMeta(
                sourceId,
                path,
                it.meta.startOnSourceMicroSec,
                it.meta.durationMicroSec,
                it.meta.thumbsCount,
                it.meta.rotation,
                it.meta.lastThumbRemainderPart
            )
        }.toTypedArray()
        // The whole array is sent again on each call, not only the changed entries.
        nativeSetParams(nativeHandle, previousMeta, config.height)
    }

    override fun stop() = nativeInterruptDecoder(nativeHandle)

    @Keep
    interface NativeDecodeThumbnailCallback {
        fun onDecoded(uuid: String, index: Int, bitmap: Bitmap?)
    }

    @Keep
    class NativeSingleVideoRangeThumbsMeta(
        val uuid: String,
        val path: String,
        val startOnSourceMicroSec: Long,
        val durationMicroSec: Long,
        val thumbsCount: Int,
        val rotation: Rotation,
        val lastRemainderPart: Double
    )

    private external fun nativeInit(callback: NativeDecodeThumbnailCallback): Long
    private external fun nativeSetParams(handle: Long, meta: Array<NativeSingleVideoRangeThumbsMeta>, height: Int)
    private external fun nativeDecodeThumbnails(handle: Long, indices: IntArray): Boolean
    private external fun nativeCollectFirstFrames(handle: Long): Boolean
    private external fun nativeInterruptDecoder(handle: Long)
    private external fun nativeDestroy(handle: Long)
}
