package app.trimming

import androidx.lifecycle.SavedStateHandle
import com.bumptech.glide.NavigationHelpers
import org.koin.core.parameter.ParametersHolder

class ViewModelFactory(private val kind: Int) : () -> Any {

    /**
     * Kind 0 yields an empty ParametersHolder; any other kind yields the k1_2 result instead.
     */
    override fun invoke(): Any = when (kind) {
        0 -> ParametersHolder()
        else -> NavigationHelpers.savedStateParameters(SavedStateHandle())
    }

    companion object {
        val sharedDefaultFactory: () -> Any = ViewModelFactory(0)

        val sharedViewModelFactory: () -> Any = ViewModelFactory(1)
    }
}
