package app.qna.ui

import app.viewmodel.showLoading
import t4.collectWith
import app.viewmodel.loading
import io.ixteto.ui.fragments.setting.help.qna.QnaFragment

class QnaLoadingCollector(qnaFragment: QnaFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    private val fragment: QnaFragment = qnaFragment

    /** The form QnaFragmentRefreshCoroutine launches it in (the continuation is unused). */
    constructor(qnaFragment: QnaFragment, completion: kotlin.coroutines.Continuation<*>?) : this(qnaFragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collect()

    suspend fun collect() {
        // Every loading flag is passed to fragment.showLoading.
        this.fragment.viewModel.loading.collectWith(fragment::showLoading)
    }
}
