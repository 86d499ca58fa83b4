/*
 * Wraps the fragment's showLoading as a suspend function so LoadingStateCollector can pass it to
 * collectLatest.
 */
package app.apply

import app.viewmodel.showLoading
import io.ixteto.ui.fragments.setting.help.faq.apply_official.ApplyOfficialFormFragment

class ShowLoadingReference(
    private val fragment: ApplyOfficialFormFragment,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(loading: Boolean) {
        fragment.showLoading(loading)
    }
}
