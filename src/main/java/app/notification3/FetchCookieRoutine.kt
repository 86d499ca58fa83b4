/*
 * Fetches the cookie once and reports the outcome on the view model. Success ends cookie loading
 * and sets cookieReady. Both other outcomes are recorded with CrashReporter and show the critical
 * error, leaving cookieReady false so combinedState stays Loading.
 */
package app.notification3

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.s3cookie.CookieRepositoryImpl
import app.crashlytics.CrashReporter

class FetchCookieRoutine(private val viewModel: SplashViewModel) {
    suspend operator fun invoke() {
        viewModel.isCookieLoading.value = true
        when (val result = (viewModel.cookieUseCase.cookieRepo as CookieRepositoryImpl).getCookie()) {
            is BaseResult.Success -> {
                viewModel.isCookieLoading.value = false
                viewModel.cookieReady.value = true
            }
            is BaseResult.Failure -> {
                CrashReporter.recordError("CookieFailedIssue", result.exception)
                viewModel.showCriticalError()
            }
            is BaseResult.SuccessNoData -> {
                CrashReporter.recordMessage("CookieFailedIssue", "Data is null!")
                viewModel.showCriticalError()
            }
        }

    }
}
