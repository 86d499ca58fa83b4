package app.main.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.activities.main.MainActivity

private suspend fun MainActivity.MainActivityStartedJob() {
    // Re-runs ChannelResultCallbacks on each STARTED and cancels it below STARTED.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        ChannelResultCallbacks()
    }
}
