package app.qna.ui

import androidx.lifecycle.Lifecycle
import app.coroutines.CoroutineSupport
import io.ixteto.ui.fragments.setting.help.qna.QnaFragment
import androidx.lifecycle.repeatOnLifecycle

class QnaResumedCollector(qnaFragment: QnaFragment) {
    private val fragment: QnaFragment = qnaFragment

    suspend fun collect() {
        // Runs QnaFragmentRefreshCoroutine under repeatOnState tied to the fragment's RESUMED
        // state.
        fragment.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
        ) { QnaFragmentRefreshCoroutine(fragment).collect() }
    }
}
