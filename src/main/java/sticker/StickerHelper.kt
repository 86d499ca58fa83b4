package sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import java.io.File
import java.net.URL

/**
 * Makes the images that the video editor places as stickers: an emoji drawn to a bitmap, a
 * picked image, or a downloaded GIF kept under ve-resources/stickers.
 */
class StickerHelper(private val context: Context) {

    /** Draws [emoji] at [textSize] centred in a square of [width] pixels. */
    fun createEmojiDrawable(emoji: String, textSize: Float, width: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.textSize = textSize
            textAlign = Paint.Align.CENTER
        }
        val baseline = width / 2f - (paint.descent() + paint.ascent()) / 2f
        Canvas(bitmap).drawText(emoji, width / 2f, baseline, paint)
        return bitmap
    }

    /** Downloads the image at [url] into the sticker folder as [fileName]. */
    fun createRemoteSticker(url: String, fileName: String): File {
        val dir = File(context.getExternalFilesDir(null), "ve-resources/stickers").apply { mkdirs() }
        val file = File(dir, fileName)
        URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    /** Decodes the picked image at [uri]. */
    fun createLocalSticker(uri: Uri): Bitmap =
        context.contentResolver.openInputStream(uri).use { input ->
            BitmapFactory.decodeStream(input) ?: throw IllegalArgumentException("Not an image: $uri")
        }
}
