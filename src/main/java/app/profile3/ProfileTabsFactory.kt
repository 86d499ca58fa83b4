/*
 * Builds the three profile tab fragments in pager order, returning a new list of new instances on
 * each call; ProfileTabsAdapter uses it as its lazy initializer.
 */
package app.profile3

import app.feed3.BaseProfileFragment
import app.feed6.FeedFragment
import app.mivivex.MiviVexFragment
import ixlania.IxlaNiaFragment

object ProfileTabsFactory : () -> MutableList<BaseProfileFragment> {
    override fun invoke(): MutableList<BaseProfileFragment> =
        mutableListOf(
            FeedFragment(),
            MiviVexFragment(),
            IxlaNiaFragment()
        )
}
