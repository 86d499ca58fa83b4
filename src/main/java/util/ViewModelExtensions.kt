package util

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import q9.launch

/** The view model launcher as the profile search's Java bodies call it ([q9.launch]). */
object ViewModelExtensions {
    /** Runs [block] in [viewModel]'s scope. */
    @JvmStatic
    fun launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = viewModel.launch(block)
}
