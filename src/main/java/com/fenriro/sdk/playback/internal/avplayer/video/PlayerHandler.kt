package com.fenriro.sdk.playback.internal.avplayer.video

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.fenriro.sdk.ve.processing.VideoDecoderWorker
import java.lang.ref.WeakReference
import java.util.concurrent.Semaphore

/**
 * Delivers decoded data messages to [AVPlayerVideo] on the looper of the thread that created this handler.
 */
internal class PlayerHandler(private val player: WeakReference<AVPlayerVideo>) : Handler(
    (Looper.myLooper() ?: throw IllegalArgumentException("Required value was null."))
) {

    /**
     * Guards pendingMessages, which is written by sendPlayerMessage and read by the handler
     * thread.
     */
    private val pendingMessagesMutex = Semaphore(1)
    /**
     * Messages posted but not yet dispatched, grouped by worker so they can be withdrawn.
     */
    private val pendingMessages = mutableMapOf<VideoDecoderWorker, MutableList<PlayerMessage>>()
    /**
     * Messages the player refused for now; only touched without the mutex, so callers keep it on
     * one thread.
     */
    private val notProcessedMessages = mutableMapOf<VideoDecoderWorker, MutableList<PlayerMessage>>()

    /**
     * Send [msg] to be handled.
     *
     * @param msg Message for player to be handled.
     * @param delay uptime in milliseconds at which [msg] should be delivered.
     */
    fun sendPlayerMessage(msg: PlayerMessage, delay: Long = -1) {
        // The PlayerMessage itself is the token, so removeCallbacksAndMessages can withdraw it
        // later.
        val message = obtainMessage(0, msg)

        pendingMessagesMutex.acquire()
        try {
            pendingMessages.getOrPut(msg.worker, ::mutableListOf).add(msg)
        } finally {
            pendingMessagesMutex.release()
        }

        // delay is an absolute uptime, not a relative delay; the default -1 lies in the past, so
        // delivery happens as soon as possible.
        sendMessageAtTime(message, delay)
    }

    /**
     * Flush decoded data that hasn't been processed by player.
     */
    fun clearPendingMessages(worker: VideoDecoderWorker): Iterable<PlayerMessage> {
        pendingMessagesMutex.acquire()
        try {
            val messages = pendingMessages[worker] ?: emptyList()

            // Drops the queued Android messages so dispatchMessage never sees them.
            messages.forEach { removeCallbacksAndMessages(it) }
            pendingMessages.remove(worker)

            return messages
        } finally {
            pendingMessagesMutex.release()
        }
    }

    /**
     * Clear current queue of not processed messages [notProcessedMessages].
     *
     * @param worker Worker for which those messages were not processed.
     */
    fun clearNotProcessedMessages(worker: VideoDecoderWorker): Iterable<PlayerMessage> {
        val notProcessed = notProcessedMessages[worker] ?: emptyList()
        notProcessedMessages.remove(worker)

        return notProcessed
    }

    override fun dispatchMessage(msg: Message) {
        // Messages without a PlayerMessage payload are ignored.
        if (msg.obj !is PlayerMessage) return

        val msgObj = msg.obj as PlayerMessage
        // If the player has been collected, the message is dropped and its entry stays in
        // pendingMessages.
        player.get()?.let { videoPlayer ->
            pendingMessagesMutex.acquire()
            try {
                pendingMessages[msgObj.worker]?.remove(msgObj)
            } finally {
                pendingMessagesMutex.release()
            }
            process(videoPlayer, msgObj)
        }
    }

    /**
     * Process not processed messages from [notProcessedMessages].
     *
     * @param worker Worker messages from which should be processed.
     */
    fun flushNotProcessedMessages(worker: VideoDecoderWorker) {
        val player = player.get() ?: return
        // Copy then clear, because process may add refused messages back to this same list.
        notProcessedMessages[worker]?.toList()?.let { notProcessed ->
            notProcessedMessages[worker]?.clear()

            notProcessed.forEach { process(player, it) }
        }
    }

    /**
     * Check if there's already pending messages for specified [worker].
     */
    fun hasPendingMessages(worker: VideoDecoderWorker): Boolean {
        pendingMessagesMutex.acquire()
        try {
            return pendingMessages[worker]?.isNotEmpty() ?: false
        } finally {
            pendingMessagesMutex.release()
        }
    }

    /**
     * Process [PlayerMessage]
     */
    fun process(player: AVPlayerVideo, msg: PlayerMessage) {
        // A refused message is parked in notProcessedMessages to be flushed or cleared later.
        if (player.shouldProcessMessage(msg)) {
            player.handlePlayerMessage(msg)
        } else {
            val msgQueue = notProcessedMessages.getOrPut(msg.worker, ::mutableListOf)
            msgQueue.add(msg)
        }
    }
}
