/*
 * Feeds each value of the links flow to LinksAction; collectLatest cancels unfinished handling
 * when a newer value arrives.
 */
package app.profile3

import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun collectLinks(fragment: PersonalProfileMainFragment) {
    fragment.mainViewModel().linksFlow.collectLatest(LinksAction(fragment, null))
}
