package app.creator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.setting.help.faq.FaqFragment
import kotlinx.coroutines.CoroutineScope

class FaqLifecycleCreatedCoroutine(
    val fragment: FaqFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Re-runs FaqLoadCollector every time the fragment reaches CREATED and cancels it when it drops
     * below that state.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED, FaqLoadCollector(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
