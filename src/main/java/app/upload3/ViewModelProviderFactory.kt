/*
 * Supplies values for lazy providers by kind. Kind 0 builds a ListItemState, and any other kind
 * builds Koin parameters that hold a fresh SavedStateHandle on each call. The companion keeps one
 * shared instance per kind.
 */
package app.upload3

import androidx.lifecycle.SavedStateHandle
import app.ui.thumbnail.ListItemState

class ViewModelProviderFactory(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
                0 -> ListItemState()
                else -> createStoreProvider()
    }

    companion object {
                val holderFactory: ViewModelProviderFactory = ViewModelProviderFactory(0)
                /**
                 * Kinds 1 and 2 take the same branch.
                 */
                val viewModelStoreFactory: ViewModelProviderFactory = ViewModelProviderFactory(1)
                val savedStateFactory: ViewModelProviderFactory = ViewModelProviderFactory(2)
    }

    private fun createStoreProvider(): org.koin.core.parameter.ParametersHolder {
        return com.bumptech.glide.NavigationHelpers.savedStateParameters(SavedStateHandle())
    }
}
