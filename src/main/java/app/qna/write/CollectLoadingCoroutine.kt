package app.qna.write

import app.viewmodel.showLoading
import app.viewmodel.loading
import io.ixteto.ui.fragments.setting.help.qna.write.WriteQnaFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Shows or hides the loading state as the view model reports it.
 */
class CollectLoadingCoroutine(private val fragment: WriteQnaFragment) {
    suspend operator fun CoroutineScope.invoke() {
        // collectLatest cancels showLoading for an older value once a newer loading value arrives.
        fragment.qnaViewModel().loading.collectLatest(fragment::showLoading)
    }
}
