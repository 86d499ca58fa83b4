package sound.mapping

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.parametersOf
import org.koin.core.parameter.ParametersHolder

// Supplies a fresh SavedStateHandle as the view model's parameters.
object StateHandleFactory : () -> ParametersHolder {
  /**
   * Each invocation builds a new empty SavedStateHandle, so no restored state reaches the view
   * model this way.
   */
  override fun invoke(): ParametersHolder = parametersOf(SavedStateHandle())
}
