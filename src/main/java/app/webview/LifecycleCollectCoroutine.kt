/*
 * Keeps the activity's onState running only while the activity is at least RESUMED, restarting it
 * on each resume.
 */
package app.webview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.webview.WebViewActivity

class LifecycleCollectCoroutine(private val activity: WebViewActivity) {
    
    suspend fun run() {
        
        // Suspends until the activity is destroyed; onState is cancelled whenever the lifecycle
        // drops below RESUMED.
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED, activity::onState)
    }
}
