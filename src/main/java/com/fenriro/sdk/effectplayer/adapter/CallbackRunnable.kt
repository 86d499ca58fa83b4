/*
 * Wraps a callback in a Runnable; type 0 or 1 passes it to another runner, while any other type
 * calls it directly.
 */
package com.fenriro.sdk.effectplayer.adapter

import com.sendbird.android.internal.network.connection.ConnectionStateManager

class CallbackRunnable(val type: Int, val callback: () -> Unit) : Runnable {
    override fun run() {
        when (type) {
            0 -> AutoCutRenderThread.runWork(callback)
            1 -> ConnectionStateManager.d(callback)
            else -> callback.invoke()
        }
    }
}
