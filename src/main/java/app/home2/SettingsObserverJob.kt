package app.home2

class SettingsObserverJob(
    private val root: HomeFragment2
) {

    suspend fun run() {
        // Suspends until t4.k_2.i returns, with a ShowLoadingUpdate for this fragment.
        t4.k_2.i(root.mainViewModel().settingsFlow, ShowLoadingUpdate(root))
    }
}
