/*
 * Feeds each value of the creators flow to CreatorsAction; collectLatest cancels unfinished
 * handling when a newer value arrives.
 */
package app.profile3

import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun collectCreators(fragment: PersonalProfileMainFragment) {
    fragment.mainViewModel().creatorsFlow.collectLatest(CreatorsAction(fragment, null))
}
