package app.main.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import io.ixteto.ui.activities.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.collect

private suspend fun MainActivity.LoadingStateCollector(){

    // Collects every uiState into showLoading until the caller's coroutine is cancelled.
    mainViewModel.uiState
        .collect(this::showLoading)
}

/** The view model's loading state as the collector reads it: each value, shown while it is true. */
private suspend fun LiveData<*>.collect(show: (Boolean) -> Unit) = asFlow().collect { show(it == true) }

/** The form MainActivityBindJob launches it in (R8's continuation is not needed). */
class LoadingStateCollector(private val activity: MainActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.LoadingStateCollector()
}
