package search.main

import feed.AppViewModel
import io.ixteto.ui.customview.BottomNavigationView
import io.ixteto.ui.v2.search.main.SearchMainFragment
import kotlinx.coroutines.flow.Flow

// The search main screen's collectors read the app-wide view model (AppViewModel, the activity's) as its
// "main view model", as the other main tabs do (TobeCelebActivity.mainViewModel).

internal fun SearchMainFragment.getMainViewModel(): AppViewModel = appViewModel()

internal fun SearchMainFragment.mainViewModel(): AppViewModel = appViewModel()

/** Whether the bottom bar's search tab shows its "new" mark (SearchLabelLoader sets it, the search screen clears it). */
internal val AppViewModel.bottomNavState: Flow<Boolean>
    get() = showSearchNewLabel

/** Shows or hides the search tab's "new" mark. */
internal fun BottomNavigationView.setActive(showNewMark: Boolean) = setMenuSearchNewVisible(showNewMark)
