/*
 * Runs FetchCookieRoutine in a new coroutine in the view model's scope, so the caller never waits.
 */
package app.notification3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LaunchCookieFetch(private val viewModel: SplashViewModel) {
    operator fun invoke() {
        viewModel.viewModelScope.launch { FetchCookieRoutine(viewModel).invoke() }
    }
}
