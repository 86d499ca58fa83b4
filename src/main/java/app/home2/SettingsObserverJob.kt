package app.home2

import kotlinx.coroutines.flow.collectLatest

class SettingsObserverJob(
    private val root: HomeFragment2
) {

    suspend fun run() {
        // Suspends until t4.k_2.i returns, with a ShowLoadingUpdate for this fragment.
        root.mainViewModel().settingsFlow.collectLatest(ShowLoadingUpdate(root, null) as suspend (Any?) -> Unit)
    }
}
