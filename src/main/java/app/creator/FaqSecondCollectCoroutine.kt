package app.creator

import io.ixteto.ui.fragments.setting.help.faq.FaqFragment
import kotlinx.coroutines.CoroutineScope
import t4.collectWith

class FaqSecondCollectCoroutine(
    val fragment: FaqFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * One-off FAQ events are handled by FaqEventAction, separate from state.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        collectWith(fragment.viewModel.faqEvents, FaqEventAction(fragment))
    }
}
