/*
 * Collects the view model's intentFlow with an EffectAdapter built from this activity and 17,
 * suspending until the flow ends.
 */
package account.linking

import effects2.EffectAdapter
import io.ixteto.ui.v2.login.linkprovider.LinkProviderSelectActivity

suspend fun linkStateCollector2(x: LinkProviderSelectActivity) {
    val code = LinkProviderSelectActivity.Companion.defaultCode
    val flow = x.viewModel.intentFlow
    val action = EffectAdapter(x, 17)
    flow.collect(action)
}
