/*
 * Turns an image Uri into a downsampled, upright JPEG in the app cache directory. convert picks a
 * target size from the optimal camera preview size fitted to the provider's aspect ratio. It then
 * opens the source twice through fresh file descriptors: first to decode a bitmap subsampled by
 * calculateScaleMultiplier, then to read the EXIF orientation. Any needed rotation is applied with
 * a Matrix, and the bitmap is written at JPEG quality 100 before the file's Uri is returned.
 */
package com.fenriro.sdk.core.domain

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.exifinterface.media.ExifInterface
import com.fenriro.sdk.core.MediaResolutionProvider
import com.fenriro.sdk.core.MediaSizeResolver
import com.fenriro.sdk.core.ext.obtainReadFileDescriptor
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class ImageConverter(
    private val context: Context,
    private val mediaSizeResolver: MediaSizeResolver,
    private val mediaResolutionProvider: MediaResolutionProvider,
    private val aspectRatioProvider: AspectRatioProvider,
) {

    /**
     * Set contextual multiplier for preview
     */
    private fun calculateScaleMultiplier(
        width: Int,
        height: Int,
        targetWidth: Int,
        targetHeight: Int
    ): Int {
        // Keeps doubling while both half dimensions still reach the target, so the result is a
        // power of two. For example, 4000x3000 with a 1000x750 target gives halves of 2000x1500: 1
        // becomes 2, then 2 becomes 4 (1000≥1000, 750≥750), and the loop stops at 4 because
        // 375<750. The bitmap is then decoded at 1000x750.
        var multiplier = 1
        if (height > targetHeight || width > targetWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / multiplier >= targetHeight && halfWidth / multiplier >= targetWidth) {
                multiplier *= 2
            }
        }

        return multiplier
    }

    /**
     * Compress picture to preview set size
     */
    private fun decodePicture(
        pfd: ParcelFileDescriptor,
        targetWidth: Int,
        targetHeight: Int
    ): Bitmap? {
        val bmpFactoryOptions = BitmapFactory.Options().also {
            it.inJustDecodeBounds = true
        }
        // This first pass only fills outWidth and outHeight and does not allocate pixels.
        BitmapFactory.decodeFileDescriptor(pfd.fileDescriptor, null, bmpFactoryOptions)
        bmpFactoryOptions.inSampleSize = calculateScaleMultiplier(
            bmpFactoryOptions.outWidth,
            bmpFactoryOptions.outHeight,
            targetWidth,
            targetHeight
        )
        bmpFactoryOptions.inJustDecodeBounds = false
        return BitmapFactory.decodeFileDescriptor(pfd.fileDescriptor, null, bmpFactoryOptions)
    }

    /**
     * [sourceUri]'s orientation can be any, to set it back to 0 rotate it and save to cache
     */
    @Throws(IOException::class)
    fun convert(sourceUri: Uri): Uri {
        // Naming by nanoTime gives each conversion its own cache file.
        val outFile = File(context.cacheDir, "${System.nanoTime()}.jpg").apply { createNewFile() }

        val previewSizeWithinLimit = mediaResolutionProvider.provideOptimalCameraPreviewSize()
        val fullscreenPreviewSize =
            mediaSizeResolver.resolveSize(previewSizeWithinLimit, aspectRatioProvider.provide())
        val (previewWidth, previewHeight) = fullscreenPreviewSize

        var bitmap: Bitmap = context.obtainReadFileDescriptor(sourceUri)?.let { pfd ->
            pfd.use {
                // If decoding fails, the source Uri is returned unchanged. If the descriptor
                // cannot be opened, the result is Uri.EMPTY.
                decodePicture(pfd, previewWidth, previewHeight) ?: return sourceUri
            }
        } ?: return Uri.EMPTY

        val degree = context.obtainReadFileDescriptor(sourceUri)?.use { pfd ->
            ExifInterface(pfd.fileDescriptor).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
        }.let {
            // Flipped orientations map to their rotation angle only, so mirroring is not applied.
            when (it) {
                ExifInterface.ORIENTATION_ROTATE_90,
                ExifInterface.ORIENTATION_TRANSVERSE -> 90

                ExifInterface.ORIENTATION_ROTATE_180,
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180

                ExifInterface.ORIENTATION_ROTATE_270,
                ExifInterface.ORIENTATION_TRANSPOSE -> 270

                else -> 0
            }
        }

        if (degree != 0) {
            val rotationMatrix = Matrix().apply {
                preRotate(degree.toFloat())
            }

            // createBitmap returns a new rotated bitmap, and its width and height swap for 90 and
            // 270 degrees.
            bitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, rotationMatrix, false)
        }

        // If the write fails, the partial file is deleted and Uri.EMPTY is returned instead of its
        // Uri.
        try {
            FileOutputStream(outFile).use {
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    it
                )
            }
        } catch (e: IOException) {
            outFile.delete()
            return Uri.EMPTY
        }

        return Uri.fromFile(outFile)
    }
}
