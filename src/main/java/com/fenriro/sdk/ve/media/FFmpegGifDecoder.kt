/*
 * Decodes GIF frames through a native handle and uploads them into an OpenGL texture. The
 * constructor opens the file, fails on a zero handle, and reads the size and per-frame durations
 * once. frameToTexture takes a frame from the shared GifFramesCache, or from native code on a
 * miss, and caches new frames by uri and index. release frees the handle.
 */
package com.fenriro.sdk.ve.media

import android.content.Context
import android.net.Uri
import android.opengl.GLES20.GL_RGBA
import android.opengl.GLES20.GL_TEXTURE_2D
import android.opengl.GLES20.GL_UNSIGNED_BYTE
import android.opengl.GLES20.glTexSubImage2D
import android.util.Size
import androidx.annotation.Keep
import com.fenriro.sdk.effects.ve.`object`.GifDecoder
import java.nio.ByteBuffer

internal class FFmpegGifDecoder(
    context: Context,
    private val uri: Uri,
    private val framesCache: GifFramesCache
) : GifDecoder {

    private val handle: Long

    @Keep
    data class Format(val width: Int, val height: Int, val frameDurationsMs: LongArray)

    private val format: Format
    override val size: Size
    override val frameDurationsMs: List<Long>

    init {
        val safPath = FFmpegHelper.getSafPathForRead(context, uri)

        // A zero handle means native code could not open or read the file, so construction fails
        // with IllegalStateException.
        handle = (nativeInit(safPath ?: "").takeIf { it != 0L })
            ?: throw IllegalStateException("Broken gif file")

        format = nativeGetFormat(handle)
        size = Size(format.width, format.height)

        frameDurationsMs = format.frameDurationsMs.toList()

    }

    private external fun nativeInit(path: String): Long
    private external fun nativeGetFormat(handle: Long): Format
    private external fun nativeGetFrame(handle: Long, frameIdx: Int): ByteArray
    private external fun nativeClear(handle: Long)

    private fun getFrame(frameIndex: Int): ByteBuffer? {
        val cacheKey = GifFramesCache.CacheKey(uri, frameIndex)

        // An empty byte array from native code means there is no frame: nothing is cached and null
        // is returned, so frameToTexture uploads nothing.
        return framesCache.get(cacheKey) ?: nativeGetFrame(handle, cacheKey.frameIndex)
            .takeIf { it.isNotEmpty() }
            ?.let(ByteBuffer::wrap)
            ?.also {
                framesCache.set(cacheKey, it)
            }
    }

    override fun frameToTexture(index: Int) {
        val frame = getFrame(index) ?: return
        // Writes width × height RGBA bytes at offset 0,0 of the bound 2D texture. A GL context
        // must be current, and the bound texture must be at least this size.
        glTexSubImage2D(GL_TEXTURE_2D, 0, 0, 0, format.width, format.height, GL_RGBA, GL_UNSIGNED_BYTE, frame)
    }

    override fun release() {
        nativeClear(handle)
        // Asks the shared cache to evict this uri, which other decoders of the same uri also read
        // from.
        framesCache.evict(uri)
    }

    companion object {
        init {
            System.loadLibrary("native-ve-sdk")
        }
    }

}
