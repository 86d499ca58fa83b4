/*
 * Hands the view model's getEventFlow5 flow to collectWith, with a LinkAction built for this
 * activity as the action.
 */
package account.linking

import t4.collectWith
import io.ixteto.ui.v2.login.linkprovider.LinkProviderSelectActivity

suspend fun collectProviderFlow(x: LinkProviderSelectActivity) {
    val code = LinkProviderSelectActivity.Companion.defaultCode
    val flow = x.viewModel.getEventFlow5()
    collectWith(flow, LinkAction(x))
}
