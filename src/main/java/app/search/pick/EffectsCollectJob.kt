/*
 * Sends the view model's isLoading values to the fragment's loading indicator through an
 * EffectCollector of type 0.
 */
package app.search.pick

import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment

internal suspend fun EffectsCollectJob(fragment: SearchPick1stFragment) {
    val flow = fragment.viewModel.isLoading
    val collector = EffectCollector(fragment, 0)
    flow.collect(collector)
}
