package navigation

import analytics.AnalyticsScreen
import app.viewmodel.ScreenViewModel
import io.ixteto.data.repo.auth.AuthRepository

/** What a bottom sheet offers the code it hosts: the session, its screen view model and whether the user is logged in. */
interface BottomSheetFragmentListener : AnalyticsScreen {
    val sessionManager: AuthRepository
    val actionViewModel: ScreenViewModel
    val screenName: String
    val isLoggedIn: Boolean

    override fun pageName(): String = screenName
}
