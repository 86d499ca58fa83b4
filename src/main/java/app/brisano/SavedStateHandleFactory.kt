package app.brisano

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** The parameters of the upload screens' view models: a state handle of their own, parameter 0. */
object SavedStateHandleFactory {
    @JvmField
    val instance: () -> ParametersHolder = { parametersOf(SavedStateHandle()) }
}
