/*
 * Passes view model events to ResultSuccessLambda; a new collector first receives the replayed
 * last event, and collectLatest cancels any handler still running.
 */
package app.apply

import io.ixteto.ui.fragments.setting.help.faq.apply_official.ApplyOfficialFormFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ApplyOfficialSuccessCollector(
    private val fragment: ApplyOfficialFormFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.eventEmitter.collectLatest(ResultSuccessLambda(fragment, null) as suspend (Any?) -> Unit)
    }
}
