/*
 * Implements the sender by wrapping each result in a Message tagged with a code and queueing it on
 * the looper of the thread that built this Handler. handleMessage then casts the payload back by
 * that code and forwards it to the consumer. The consumer is held weakly, so once it is collected,
 * messages are dropped silently.
 */
package com.fenriro.sdk.ve.thumbs

import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import android.os.ParcelUuid
import com.fenriro.sdk.ve.thumbs.ThumbCollectorThread.ResultVideoThumbsMeta
import java.lang.ref.WeakReference

internal class VideoThumbsMessageHandler(
    videoThumbsMessageConsumer: VideoThumbsMessageConsumer
) : Handler(), VideoThumbsMessageSender {

    companion object {
        private const val MSG_SEND_VIDEO_THUMBS_DATA = 1
        private const val MSG_BITMAP = 2
        private const val MSG_ERROR = 3
    }

    /**
     * Held weakly so that queued messages do not keep the consumer alive.
     */
    private val consumerReference = WeakReference(videoThumbsMessageConsumer)

    override fun dispose() {
        // A null token removes every queued callback and message, so nothing reaches the consumer
        // after disposal.
        removeCallbacksAndMessages(null)
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            MSG_SEND_VIDEO_THUMBS_DATA -> {
                (consumerReference.get() ?: return).handleVideoThumbsMeta(msg.obj as ResultVideoThumbsMeta)
            }
            MSG_BITMAP -> {
                (consumerReference.get() ?: return).handleThumbnails(msg.obj as Map<ParcelUuid, List<Bitmap?>>)
            }
            MSG_ERROR -> {
                (consumerReference.get() ?: return).handleVideoThumbsCollectionError(msg.obj as Throwable)
            }
        }
    }

    override fun sendVideoThumbsMeta(result: ResultVideoThumbsMeta) {
        sendMessage(obtainMessage(MSG_SEND_VIDEO_THUMBS_DATA, result))
    }

    override fun sendThumbnails(data: Map<ParcelUuid, List<Bitmap?>>) {
        sendMessage(obtainMessage(MSG_BITMAP, data))
    }

    override fun sendError(error: Throwable) {
        sendMessage(obtainMessage(MSG_ERROR, error))
    }
}
