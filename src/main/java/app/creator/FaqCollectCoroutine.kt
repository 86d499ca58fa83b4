package app.creator

import io.ixteto.ui.fragments.setting.help.faq.FaqFragment
import kotlinx.coroutines.CoroutineScope
import t4.collectWith

class FaqCollectCoroutine(
    val fragment: FaqFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Forwards each FAQ state value to FaqPublicToggleCollector for this fragment.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        collectWith(fragment.viewModel.faqState, FaqPublicToggleCollector(fragment, null) as suspend (Boolean) -> Unit)
    }
}
