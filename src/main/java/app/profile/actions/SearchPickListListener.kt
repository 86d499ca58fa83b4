package app.profile.actions

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import feed.AppViewModel
import io.ixteto.ui.v2.search.tab.pick.tab.tab2nd.SearchPick2ndFragment

/**
 * What the celpick winners list's rows (SearchPickListRenderer) report to their screen: a tap on a
 * placeholder card reloads the page (the screen's disableViewPagerInput sends RefreshPage).
 */
interface SearchPickListListener {
    fun disableViewPagerInput()

    fun clickEmptyCard() = disableViewPagerInput()
}

/** The renderer's name for its listener. */
typealias SearchPickCallback = SearchPickListListener

/** The signed-in profile's id (the rows mark the user's own candidate). */
internal fun AppViewModel.getCachedProfileId(): Int = getCachingProfileId()

/** Shows the winners list's rows (the candidate's info, or a shimmer card while none or blocked). */
fun SearchPick2ndFragment.render(rows: Any?) {
    @Suppress("UNCHECKED_CAST")
    (binding?.adapter as? SearchPickListRenderer)?.submitList(rows as List<Any>)
}

/** The snackbars sit this far above their base offset: the navigation bar's height. */
val SearchPick2ndFragment.bottomOffset: Int
    get() = view?.let { ViewCompat.getRootWindowInsets(it) }
        ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0

/** The card's follow or unblock tap (kind 0 follows, 1 asks to unblock first). */
typealias CandidateProfileAction = ProfileActionLambda
