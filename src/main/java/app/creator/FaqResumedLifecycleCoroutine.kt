package app.creator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.setting.help.faq.FaqFragment
import kotlinx.coroutines.CoroutineScope

class FaqResumedLifecycleCoroutine(
    val fragment: FaqFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Work in FaqRefreshCollector runs only while the fragment is resumed and restarts on each resume.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, FaqRefreshCollector(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
