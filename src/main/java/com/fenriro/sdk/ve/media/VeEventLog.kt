package com.fenriro.sdk.ve.media

import android.util.Log

/**
 * Writes a video editor event to the debug log; the message is built only when it is written.
 */
internal inline fun logVEEvent(message: () -> String) {
    if (Log.isLoggable("VideoEditor", Log.DEBUG)) {
        Log.d("VideoEditor", message())
    }
}
