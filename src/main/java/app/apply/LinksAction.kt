package app.apply

import io.ixteto.ui.fragments.setting.help.faq.apply_official.ApplyOfficialFormFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The block that runs while the apply-official form is resumed: its loading indicator follows the view model. */
class LinksAction(
    private val fragment: ApplyOfficialFormFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { LoadingStateCollector(fragment)(this) }
    }
}
