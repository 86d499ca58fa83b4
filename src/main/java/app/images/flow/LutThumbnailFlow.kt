/*
 * Builds the filter picker list for a video. It grabs one frame near the start, copies every LUT
 * asset to external storage, recolors the frame through each LUT and emits everything in a single
 * list. A "None" entry with id "-1" always comes first, and the LUT entries take ids from their
 * asset order. Runs on the IO dispatcher because it reads files, decodes video and loops over
 * every pixel.
 */
package app.images.flow

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import usecase.FlowUseCase
import app.filter.FilterData
import mellevio.ResourceContinuationTarget
import com.fenriro.sdk.core.ext.copyFromAssetsToExternal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import com.bumptech.glide.Glide

class LutThumbnailFlow(private val context: Context):
    FlowUseCase<VideoParam, List<FilterData>>(Dispatchers.IO) {

    suspend fun collectThumbnails(collector: FlowCollector<List<FilterData>>, param: VideoParam) {
        val baseImage = param.videoUri.let {
            try {
                val retriever = MediaMetadataRetriever()
                try {
                    // Any failure opening the video or grabbing the frame leaves baseImage null,
                    // and every LUT thumbnail then falls back to the raw LUT image.
                    retriever.setDataSource(context, it)
                    retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                } finally {
                    retriever.release()
                }
            } catch (_: Exception) {
                null
            }
        }
        val nonAppliedLutFilter = FilterData("-1", "None", "", null, true)
        val thumbnails = mutableListOf(nonAppliedLutFilter)
        // Each asset is copied out first so Glide and BitmapFactory can read it by file path; a
        // missing asset folder leaves only the None entry.
        val luts = context.assets.list("ve-resources/luts")?.map {
            context.copyFromAssetsToExternal("ve-resources/luts/$it")
        } ?: emptyList()
        luts.forEachIndexed { index, file ->
            val requestManager = Glide.with(context)
            val requestBuilder = requestManager.asBitmap().load(file)
                .apply(com.bumptech.glide.request.RequestOptions().override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL).dontTransform().disallowHardwareConfig())
            val lutBitmap = suspendCancellableCoroutine<Any?> { continuation ->
                requestBuilder.into(ResourceContinuationTarget<Bitmap>(2, continuation))
            } as Bitmap?
            val coloredBitmap = if (baseImage == null || lutBitmap == null) BitmapFactory.decodeFile(file.path) else {
                // The LUT image must be at least 64 by 64 pixels, since the lookup reaches column
                // 63 and row 63.
                val colors = IntArray(lutBitmap.width * lutBitmap.height)
                lutBitmap.getPixels(colors, 0, lutBitmap.width, 0, 0, lutBitmap.width, lutBitmap.height)
                val pixels = IntArray(baseImage.width * baseImage.height)
                baseImage.getPixels(pixels, 0, baseImage.width, 0, 0, baseImage.width, baseImage.height)
                // Map each frame pixel through the LUT: green picks one of 4x4 tiles, red the row and blue the column inside it.
                for (y in 0 until baseImage.height) {
                    for (x in 0 until baseImage.width) {
                        val index2 = y * baseImage.width + x
                        val pixel = pixels[index2]
                        val blue = (pixel and 0xff) / 16
                        val blue2 = ((pixel shr 8) and 0xff) / 16
                        val blue3 = ((pixel shr 16) and 0xff) / 16
                        // Example: red 200, green 100, blue 50 give cells 12, 6 and 3; green 6
                        // falls in tile column 2, row 1, so the LUT pixel read is at x 35, y 28.
                        val h2 = blue2 % 4 * 16 + blue
                        val h2a = blue2 / 4 * 16 + blue3
                        // Only the red, green and blue bytes come from the LUT pixel; the frame
                        // pixel's own channels are fully replaced.
                        pixels[index2] =
                            (colors[h2a * lutBitmap.width + h2] and 255) or
                                    (((colors[h2a * lutBitmap.width + h2] shr 16) and 255) shl 16) or
                                    -16777216 or (((colors[h2a * lutBitmap.width + h2] shr 8) and 255) shl 8)
                    }
                }
                // The new bitmap copies the frame's size and config, so each thumbnail is as large
                // as the grabbed frame.
                val updatedBitmap = Bitmap.createBitmap(baseImage.width, baseImage.height, baseImage.config)
                updatedBitmap.setPixels(pixels, 0, baseImage.width, 0, 0, baseImage.width, baseImage.height)
                updatedBitmap
            }
            thumbnails.add(FilterData(index.toString(), file.nameWithoutExtension, file.path, coloredBitmap))
        }
        collector.emit(thumbnails)
    }

    override suspend fun execute(collector: FlowCollector<List<FilterData>>, param: VideoParam) =
        collectThumbnails(collector, param)
}
