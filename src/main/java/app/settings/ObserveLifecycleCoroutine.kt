package app.settings

import androidx.lifecycle.Lifecycle
import app.support.CoroutineSupport
import io.ixteto.ui.fragments.setting.SettingFragment
import kotlinx.coroutines.launch
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun SettingFragment.observeLifecycle() {
    // Each return to RESUMED relaunches both collectors and refetches settings, and leaving it
    // cancels them.
    this.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        launch {
            observeLoading()
        }

        launch {
            observeState()

        }

        launch { fetchSettings() }

    }
}
