package app.creator

import io.ixteto.ui.fragments.setting.help.faq.FaqFragment
import kotlinx.coroutines.CoroutineScope
import t4.collectWith
import app.runnable.IntroduceObserver

class FaqSecondCollectCoroutine(
    val fragment: FaqFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The FAQ lists the view model binds (faqEvents feeds faqList) go into the screen's list.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        collectWith(fragment.viewModel.faqList) { fragment.faqAdapter.submitList(it, IntroduceObserver(fragment, 17)) }
    }
}
