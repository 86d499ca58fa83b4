package app.main.flow

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Which feed the home tab shows: 0 recommended, 1 following, 2 the user's private videos. */
class FeedFlowViewModel : ViewModel() {
    private val homeTab = MutableStateFlow(0)
    val homeTabFlow = homeTab.asStateFlow()

    fun selectHomeTab(tab: Int) {
        homeTab.value = tab
    }
}
