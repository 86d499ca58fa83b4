/*
 * Feeds the FAQ view model's loading stream into the fragment's loading indicator, through
 * FaqLoadingFunctionReference.
 */
package app.creator

import app.viewmodel.loading
import io.ixteto.ui.fragments.setting.help.faq.FaqFragment
import kotlinx.coroutines.CoroutineScope
import t4.collectWith

class FaqLoadingCoroutine(
    val fragment: FaqFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collectWith(
            fragment.viewModel.loading,
            FaqLoadingFunctionReference(
                fragment
            )
        )
    }
}
