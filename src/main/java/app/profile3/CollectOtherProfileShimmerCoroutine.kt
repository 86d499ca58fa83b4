/*
 * Feeds each value of the other-profile shimmer flow to OtherProfileShimmerItem; collectLatest
 * cancels unfinished handling when a newer value arrives.
 */
package app.profile3

import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun collectOtherProfileShimmer(fragment: PersonalProfileMainFragment) {
    fragment.mainViewModel().otherProfileShimmerFlow.collectLatest(OtherProfileShimmerItem(fragment, null))
}
