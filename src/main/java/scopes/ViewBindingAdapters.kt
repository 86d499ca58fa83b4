package scopes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** The coroutine scope helper as the delete-account steps' Java bodies call it. */
object ViewBindingAdapters {
    /** [viewModel]'s own scope: what is launched in it outlives the caller until the view model is cleared. */
    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
