/*
 * Posts thumbnail work to a `ThumbCollectorThread` held by weak reference. The public `send*`
 * methods first cancel running or queued work on the caller's side, then enqueue a `MsgContent`.
 * `handleMessage` later dispatches it to the thread. `CollectAll` and `CollectRange` share the
 * `MSG_COLLECT` code, so removing `MSG_COLLECT` drops either kind. New params or a shutdown clear
 * the whole queue first.
 */
package com.fenriro.sdk.ve.thumbs

import android.os.Message
import com.fenriro.sdk.core.ext.exhaustive
import com.fenriro.sdk.core.threads.WeakHandler

internal class ThumbCollectorHandler(
    thread: ThumbCollectorThread
) : WeakHandler<ThumbCollectorThread>(thread) {

    companion object {
        private const val MSG_COLLECT_FIRST_FRAMES = 1
        private const val MSG_COLLECT = 2
        private const val MSG_SHUTDOWN = 3
        private const val MSG_REQUEST_PARAMS = 4
    }

    sealed class MsgContent {
        data class RequestParams(val params: ThumbRequestParams) : MsgContent()
        data class CollectAll(val shouldCollectFirstFrames: Boolean) : MsgContent()
        object CollectFirstFrames : MsgContent()
        data class CollectRange(val ranges: List<LongRange>) : MsgContent()
        object Shutdown : MsgContent()
    }

    private var resetAction: (() -> Unit)? = null

    /**
     * `CollectAll` and `CollectRange` both fall to the `else` branch, so they share one message
     * code.
     */
    private fun sendMessage(content: MsgContent) = Message.obtain(
        this,
        when (content) {
            is MsgContent.RequestParams -> MSG_REQUEST_PARAMS
            is MsgContent.CollectFirstFrames -> MSG_COLLECT_FIRST_FRAMES
            is MsgContent.Shutdown -> MSG_SHUTDOWN
            else -> MSG_COLLECT
        },
        content
    ).sendToTarget()

    override fun handleMessage(msg: Message) {
        // If the thread has been collected, the message is silently dropped.
        val thread = getThread() ?: return
        val content = (msg.obj as? MsgContent) ?: return

        when (content) {
            is MsgContent.RequestParams -> thread.setRequestParams(content.params)
            is MsgContent.CollectAll -> {
                // When requested, first frames are collected before the full pass within the same
                // message.
                if (content.shouldCollectFirstFrames) {
                    thread.collectFirstFrames()
                }
                thread.collectAll()
            }
            is MsgContent.CollectRange -> thread.collectVideoRangeMs(content.ranges)
            is MsgContent.CollectFirstFrames -> thread.collectFirstFrames()
            is MsgContent.Shutdown -> thread.shutdown()
        }.exhaustive
    }

    /**
     * This does nothing after `sendShutdown`, or after `setupResetAction(null)`.
     */
    fun resetData() {
        resetAction?.invoke()
    }

    fun sendCollectAll(pushFirstFrames: Boolean = true) {
        getThread()?.stopCollection()
        sendMessage(MsgContent.CollectAll(pushFirstFrames))
    }

    fun sendCollectFirstFrames() {
        getThread()?.stopCollection()
        sendMessage(MsgContent.CollectFirstFrames)
    }

    fun sendCollectVideoRangeMs(ranges: List<LongRange>) {
        // Drops only pending collection messages and then sends a new collection message
        removeMessages(MSG_COLLECT)
        sendMessage(MsgContent.CollectRange(ranges))
    }

    fun sendRequestParams(params: ThumbRequestParams): Boolean {
        // Params are skipped only when the thread exists and rejects them. With no thread, the
        // comparison is null rather than false, so the message is still queued and the call
        // returns true.
        if (getThread()?.shouldUpdateParams(params) == false) {
            return false
        }
        getThread()?.stopCollection()
        // Clears queued collect requests, which were made under the old params.
        removeCallbacksAndMessages(null)
        sendMessage(MsgContent.RequestParams(params))
        return true
    }

    fun sendShutdown() {
        // Clearing the action first means a later `resetData` call cannot reach a thread that is
        // shutting down.
        resetAction = null
        // Removes all messages
        removeCallbacksAndMessages(null)
        // The thread is interrupted right away, while `shutdown()` itself runs only when the
        // queued message is handled.
        getThread()?.interrupt()
        sendMessage(MsgContent.Shutdown)
    }

    fun setupResetAction(resetAction: (() -> Unit)?) {
        this.resetAction = resetAction
    }

    fun stopCollection() {
        // Removes all messages
        removeCallbacksAndMessages(null)
        getThread()?.stopCollection()
    }
}
