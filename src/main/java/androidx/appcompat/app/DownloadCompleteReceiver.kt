package androidx.appcompat.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The app's receiver of a finished feed download (R8 moved it into this package; it is not
 * AppCompat's): it runs [onComplete] when the download manager reports a completed download.
 */
class DownloadCompleteReceiver : BroadcastReceiver() {
    @JvmField
    var onComplete: () -> Unit = {}

    override fun onReceive(context: Context, intent: Intent) {
        onComplete()
    }
}
