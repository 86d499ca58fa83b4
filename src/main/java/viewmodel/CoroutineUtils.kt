package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import q9.CoroutineLauncher

/** The view models' launch helpers under the name the friend-tag screen's steps call them (q9.CoroutineLauncher). */
object CoroutineUtils {
    @JvmStatic
    fun launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = CoroutineLauncher.launch(viewModel, block)

    @JvmStatic
    fun launchIn(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = CoroutineLauncher.launch(viewModel, block)
}
