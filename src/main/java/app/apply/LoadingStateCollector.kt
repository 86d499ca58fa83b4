/*
 * Mirrors the view model's loading flags onto the fragment's indicator through
 * ShowLoadingReference; collectLatest drops a pending update when a newer flag arrives.
 */
package app.apply

import io.ixteto.ui.fragments.setting.help.faq.apply_official.ApplyOfficialFormFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LoadingStateCollector(
    private val fragment: ApplyOfficialFormFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.data.collectLatest(ShowLoadingReference(fragment))
    }
}
