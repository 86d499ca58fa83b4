package app.search.pick

import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** The first pick tab's collectors while it is resumed: the loading state and the vote's effects. */
class PickResumedBlock(private val fragment: SearchPick1stFragment) {
    suspend operator fun invoke() = coroutineScope {
        launch { EffectsCollectJob(fragment) }
        launch { CollectVoteJob(fragment) }
        launch { AutoSizeCollectJob(fragment) }
    }
}
