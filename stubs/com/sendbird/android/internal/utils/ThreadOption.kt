// Stand-in for the chat SDK's callback dispatch (com.sendbird.android.internal.utils; the SDK is served by no
// registry): handlers are called on the main thread, as the SDK's default thread option does.
package com.sendbird.android.internal.utils

import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Posts [action] with [collection] to the main thread; nothing happens for a null target. */
internal fun <T> runOnThreadOption(collection: T?, action: (T) -> Unit) {
    if (collection == null) return
    mainHandler.post { action(collection) }
}
