package app.profile.sync

import app.binding.RefreshListBaseBinding
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileFragment
import otherprofile.OtherProfileHeaderAdapter

/*
 * The other profile screen's parts that its effect collector (OtherProfileEffectCollector) names.
 */

/** The header, which shows its rows again on the PostOuter effect. */
internal val OtherProfileFragment.outerPoster: OtherProfileHeaderAdapter
    get() = headerAdapter

/** The list's state: 1 while it refreshes, else 0. */
internal fun RefreshListBaseBinding.setState(state: Int) {
    swipeRefresh.isRefreshing = state == 1
}
