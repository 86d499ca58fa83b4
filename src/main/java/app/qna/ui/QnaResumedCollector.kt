/*
 * Runs the fragment's refresh coroutine under repeatOnLifecycle at RESUMED, so each return to the
 * foreground restarts it and pausing cancels it.
 */
package app.qna.ui

import androidx.lifecycle.Lifecycle
import support.CoroutineSupport
import io.ixteto.ui.fragments.setting.help.qna.QnaFragment
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class QnaResumedCollector(qnaFragment: QnaFragment) {
    private val fragment: QnaFragment = qnaFragment

    suspend fun collect() {
        fragment.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
        ) { (QnaFragmentRefreshCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit).invoke(this) }
    }
}
