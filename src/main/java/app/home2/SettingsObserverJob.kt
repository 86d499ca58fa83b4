package app.home2

import kotlinx.coroutines.flow.collectLatest

class SettingsObserverJob(
    private val root: HomeFragment2
) {

    suspend fun run() {
        // Suspends until t4.k_2.i returns, with a ShowLoadingAdapter for this fragment.
        root.mainViewModel().settingsFlow.collectLatest(ShowLoadingAdapter(root, 1) as suspend (Any?) -> Unit)
    }
}
