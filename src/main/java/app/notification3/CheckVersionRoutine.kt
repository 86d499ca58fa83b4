/*
 * Asks the settings repository for the store version and routes the result. A version goes to
 * VersionResultHandler, an empty success shows the critical error, and a failure goes to
 * ResponseErrorHandler.
 */
package app.notification3

import io.ixteto.core.data.model.doWhenFailureCoroutine
import io.ixteto.core.data.model.doWhenSuccessCoroutine
import io.ixteto.core.data.model.doWhenSuccessNoDataCoroutine
import io.ixteto.data.repo.setting.SettingRepositoryImpl

class CheckVersionRoutine(private val viewModel: SplashViewModel) {
    suspend operator fun invoke() {
        viewModel.isVersionLoading.value = true
        (viewModel.settingUsecase.repository as SettingRepositoryImpl).checkVersion()
            .doWhenSuccessCoroutine(VersionResultHandler(viewModel))
            .doWhenSuccessNoDataCoroutine(ShowCriticalErrorRef(viewModel))
            .doWhenFailureCoroutine(ResponseErrorHandler(viewModel, null) as suspend (Any?) -> Unit)
    }
}
