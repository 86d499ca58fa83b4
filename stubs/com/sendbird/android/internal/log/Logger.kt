// Stand-in for the chat SDK's internal logger (com.sendbird.android.internal.log; the SDK is served by no
// registry): writes to android.util.Log under the tag "Sendbird" at or above the level set in InitParams.
package com.sendbird.android.internal.log

import android.util.Log
import com.sendbird.android.LogLevel

internal enum class PredefinedTag(val tag: String) {
    DB("db"),
    CHANNEL_SYNC("channel_sync"),
    MESSAGE_SYNC("message_sync"),
}

internal object Logger {
    @Volatile
    var level: LogLevel = LogLevel.WARN

    private const val TAG = "Sendbird"

    private fun log(at: LogLevel, tag: String?, msg: String?, t: Throwable? = null) {
        if (at.order < level.order) return
        val text = if (tag == null) msg.orEmpty() else "[$tag] ${msg.orEmpty()}"
        when (at) {
            LogLevel.VERBOSE -> Log.v(TAG, text, t)
            LogLevel.DEBUG -> Log.d(TAG, text, t)
            LogLevel.INFO -> Log.i(TAG, text, t)
            LogLevel.WARN -> Log.w(TAG, text, t)
            else -> Log.e(TAG, text, t)
        }
    }

    /** Developer traces: only shown at VERBOSE. */
    fun dev(msg: String?) = log(LogLevel.VERBOSE, null, msg)
    fun dev(t: Throwable) = log(LogLevel.VERBOSE, null, t.message, t)
    fun devt(tag: PredefinedTag, msg: String?) = log(LogLevel.VERBOSE, tag.tag, msg)
    fun v(msg: String?) = log(LogLevel.VERBOSE, null, msg)
    fun d(msg: String?) = log(LogLevel.DEBUG, null, msg)
    fun d(t: Throwable) = log(LogLevel.DEBUG, null, t.message, t)
    fun dt(tag: PredefinedTag, msg: String?) = log(LogLevel.DEBUG, tag.tag, msg)
    fun i(msg: String?) = log(LogLevel.INFO, null, msg)
    fun it(tag: PredefinedTag, msg: String?) = log(LogLevel.INFO, tag.tag, msg)
    fun w(msg: String?) = log(LogLevel.WARN, null, msg)
    fun w(t: Throwable) = log(LogLevel.WARN, null, t.message, t)
    fun e(msg: String?) = log(LogLevel.ERROR, null, msg)
    fun e(msg: String?, t: Throwable) = log(LogLevel.ERROR, null, msg, t)
}
