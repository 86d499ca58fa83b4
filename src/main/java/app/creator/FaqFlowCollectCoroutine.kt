/*
 * Pipes every message from the FAQ view model into a FragmentFlowCollector bound to this fragment.
 */
package app.creator

import app.collector.FragmentFlowCollector
import io.ixteto.ui.fragments.setting.help.faq.FaqFragment
import kotlinx.coroutines.CoroutineScope

class FaqFlowCollectCoroutine(
    val fragment: FaqFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow ends or the launching coroutine is cancelled.
        fragment.viewModel.messages
            .collect(FragmentFlowCollector(
                fragment,
                10
            ))
    }
}
