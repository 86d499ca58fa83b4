/*
 * Runs the fragment's init coroutine under repeatOnLifecycle at CREATED, so it is cancelled when
 * the fragment drops below CREATED and started again when it returns.
 */
package app.qna.ui

import androidx.lifecycle.Lifecycle
import support.CoroutineSupport
import io.ixteto.ui.fragments.setting.help.qna.QnaFragment
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class QnaCreatedCollector(qnaFragment: QnaFragment) {
    private val fragment: QnaFragment = qnaFragment

    suspend fun collect() {
        fragment.repeatOnLifecycle(
            Lifecycle.State.CREATED,
        ) { (QnaFragmentInitCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit).invoke(this) }
    }
}
