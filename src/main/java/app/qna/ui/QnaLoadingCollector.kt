package app.qna.ui

import app.viewmodel.showLoading
import t4.collectWith
import io.ixteto.ui.fragments.setting.help.qna.QnaFragment

class QnaLoadingCollector(qnaFragment: QnaFragment) {
    private val fragment: QnaFragment = qnaFragment

    suspend fun collect() {
        // Every uiState value is passed to fragment.showLoading.
        this.fragment.viewModel.uiState.collectWith(fragment::showLoading)
    }
}
