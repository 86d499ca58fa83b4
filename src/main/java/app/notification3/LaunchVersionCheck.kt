/*
 * Runs CheckVersionRoutine in a new coroutine in the view model's scope without suspending the
 * caller.
 */
package app.notification3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LaunchVersionCheck(private val viewModel: SplashViewModel) {
    operator fun invoke() {
        viewModel.viewModelScope.launch { CheckVersionRoutine(viewModel).invoke() }
    }
}
