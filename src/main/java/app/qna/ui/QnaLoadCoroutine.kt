/*
 * Fetches the QnA list from the settings repository and attaches one handler coroutine for each
 * outcome. Success with data goes to QnaListUpdateCoroutine, success with no data goes to
 * QnaRefreshCoroutine, and failure goes to QnaErrorCoroutine.
 */
package app.qna.ui

import io.ixteto.core.data.model.doWhenFailureCoroutine
import io.ixteto.core.data.model.doWhenSuccessCoroutine
import io.ixteto.core.data.model.doWhenSuccessNoDataCoroutine
import io.ixteto.data.repo.setting.SettingRepositoryImpl

internal class QnaLoadCoroutine(private val viewModel: QnaViewModel) {
    suspend fun load() {
        // The cast needs the use case's repository to be a SettingRepositoryImpl; any other
        // implementation throws ClassCastException here.
        val qnaListResult = (viewModel.settingUseCase.repository as SettingRepositoryImpl).getQnaList()

        qnaListResult.doWhenSuccessCoroutine(
            QnaListUpdateCoroutine(viewModel, null) as suspend (Any?) -> Unit,
        ).doWhenSuccessNoDataCoroutine(QnaRefreshCoroutine(viewModel, null) as suspend () -> Unit
        ).doWhenFailureCoroutine(QnaErrorCoroutine(viewModel, null) as suspend (Any?) -> Unit)
    }

}
