/*
 * Passes each text size from the view model's textSizeFlow to AutoSizeTextJob. collectLatest
 * cancels a resize that is still running when a newer size arrives.
 */
package app.search.pick

import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun AutoSizeCollectJob(fragment: SearchPick1stFragment) {
    val textSizeFlow = fragment.viewModel.textSizeFlow
    textSizeFlow.collectLatest { textSize ->
        AutoSizeTextJob(textSize, fragment)
    }
}
