/*
 * Starts OtherProfileListener on every resume of the fragment and cancels it on every pause.
 */
package app.qna.write

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.setting.help.qna.write.WriteQnaFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [OtherProfileListener] while the fragment is at least RESUMED.
 */
class CollectWhenResumedCoroutine(private val fragment: WriteQnaFragment) {
    suspend operator fun CoroutineScope.invoke() {
        // repeatOnLifecycle suspends until the lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, OtherProfileListener(fragment))
    }
}
