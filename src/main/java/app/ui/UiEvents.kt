package app.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.feed.action.ShowShareUrl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Handles a view model's one-time events while the screen is started: a share link opens the share sheet. */
fun Fragment.observeUiEvents(events: Flow<Any?>) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            events.collect { event ->
                if (event is ShowShareUrl) {
                    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, event.url)
                    startActivity(Intent.createChooser(send, null))
                }
            }
        }
    }
}
