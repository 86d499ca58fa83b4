/*
 * Starts status-bar light collection for the view model inside its own coroutineScope and offers
 * it as a suspend lambda.
 */
package app.main.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import app.main.flow.MainFlowViewModel as MainViewModel
import kotlin.coroutines.Continuation

internal suspend fun StatusBarInitializer(viewModel: MainViewModel) {
    // coroutineScope returns only after the block and any children it starts have finished, so
    // this suspends as long as the collector runs. A failure inside it is rethrown here.
    coroutineScope { StatusBarLightCollector(viewModel) }
}

/** The form MainActivityInitLauncher launches it in (R8's continuation is not needed). */
class StatusBarInitializer(private val viewModel: MainViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to the top-level function without using scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = StatusBarInitializer(viewModel)
}
