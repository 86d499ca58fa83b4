/*
 * Produces one thumbnail bitmap per request and emits it to the flow collector. execute hands off
 * to emitBitmap. When isModifyVideo is set, emitBitmap downloads and decodes an image from the
 * path as a URL. Otherwise it takes the first video frame from the path and falls back to the
 * holder's blank bitmap. Blocking network calls run on the IO dispatcher and decoding runs on
 * Default.
 */
package app.video

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import usecase.FlowUseCase
import editor.trimmer.FrameHolder
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ThumbnailFlow(private val variable: FrameHolder) : FlowUseCase<VideoUploadParams, BitmapResult>(Dispatchers.Default) {
    override suspend fun execute(collector: FlowCollector<BitmapResult>, params: VideoUploadParams) {
        emitBitmap(collector, params)
    }

    suspend fun emitBitmap(collector: FlowCollector<BitmapResult>, params: VideoUploadParams) {
        // A modified video's path is opened as a URL, so a malformed path throws out of this
        // method uncaught.
        val bitmap = if (params.isModifyVideo) {
            loadBitmap(params.path)
        } else {
            var frame = variable.blankBitmap
            var retriever: MediaMetadataRetriever? = null
            try {
                retriever = MediaMetadataRetriever()
                retriever.setDataSource(params.path)
                // OPTION_CLOSEST picks the frame nearest time zero, and a null frame leaves the
                // blank bitmap in place.
                retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST)?.let { frame = it }
            } catch (e: Exception) {
                // không đọc được frame thì giữ bitmap mặc định
            } finally {
                // Releasing in finally frees the retriever even when setDataSource fails.
                retriever?.release()
            }
            frame
        }

        collector.emit(BitmapResult(bitmap))
    }

    @Throws(MalformedURLException::class)
    suspend fun loadBitmap(path: String): Bitmap? {
        val url: URL
        val connection: URLConnection
        url = URL(path)
        connection = withContext(Dispatchers.IO) {
            url.openConnection()
        }
        connection.doInput = true
        withContext(Dispatchers.IO) {
            connection.connect()
        }
        val input = withContext(Dispatchers.IO) {
            connection.inputStream
        }
        return input.use { stream ->
            withContext(Dispatchers.Default) {
                // Decoding returns null for undecodable data. The stream is closed afterwards.
                BitmapFactory.decodeStream(stream)
            }
        }
    }
}
