package app.main.flow

import kotlinx.coroutines.coroutineScope

internal suspend fun StatusBarInitializer(viewModel: MainViewModel) {
    // coroutineScope returns only after the collector finishes, which normally means cancellation.
    coroutineScope { StatusBarLightCollector(viewModel) }
}
