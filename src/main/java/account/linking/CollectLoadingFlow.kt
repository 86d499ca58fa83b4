/*
 * Hands the view model's loadingState flow and a reference to the activity's showLoading to
 * collectWith.
 */
package account.linking

import t4.collectWith
import io.ixteto.ui.v2.login.linkprovider.LinkProviderSelectActivity

suspend fun collectLoadingFlow(x: LinkProviderSelectActivity) {
    val code = LinkProviderSelectActivity.Companion.defaultCode
    val flow = x.viewModel.loadingState
    collectWith(flow, x::showLoading)
}
