/*
 * Runs the settings fragment's collectors while it is resumed as three sibling coroutines, which
 * mirror loading, collect effects and fetch settings. repeatOnLifecycle cancels them when the
 * fragment leaves RESUMED and relaunches them on each resume, so the fetch repeats every time.
 */
package app.settings

import androidx.lifecycle.Lifecycle
import support.CoroutineSupport
import io.ixteto.ui.fragments.setting.SettingFragment
import kotlinx.coroutines.launch
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun SettingFragment.observeLifecycle() {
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

/** The settings screen's collectors, started with the screen and run while it is resumed. */
class ObserveLifecycleCoroutine(
    private val fragment: SettingFragment,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.observeLifecycle()
}
