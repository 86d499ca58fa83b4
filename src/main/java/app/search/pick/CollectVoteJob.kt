/*
 * Sends every view model effect to the fragment through an EffectCollector of type 1.
 */
package app.search.pick

import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment

internal suspend fun CollectVoteJob(fragment: SearchPick1stFragment) {
    val flow = fragment.viewModel.effects
    val collector = EffectCollector(fragment, 1)
    flow.collect(collector)
}
