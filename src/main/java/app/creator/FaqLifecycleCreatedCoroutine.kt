package app.creator

import androidx.lifecycle.Lifecycle
import gc.repeatOnLifecycleState
import io.ixteto.ui.fragments.setting.help.faq.FaqFragment
import kotlinx.coroutines.CoroutineScope

class FaqLifecycleCreatedCoroutine(
    val fragment: FaqFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Re-runs FaqCreatedBlock every time the fragment reaches CREATED and cancels it when it drops
     * below that state.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        repeatOnLifecycleState(fragment, Lifecycle.State.CREATED, FaqCreatedBlock(fragment))
    }
}
