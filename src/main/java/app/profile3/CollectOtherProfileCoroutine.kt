/*
 * Feeds each value of the other-profile flow to OtherProfileListener; collectLatest cancels
 * unfinished handling when a newer value arrives.
 */
package app.profile3

import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun collectOtherProfile(fragment: PersonalProfileMainFragment) {
    fragment.mainViewModel().otherProfileFlow.collectLatest(OtherProfileListener(fragment, null))
}
