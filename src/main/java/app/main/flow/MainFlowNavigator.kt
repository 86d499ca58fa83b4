package app.main.flow

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import io.ixteto.ui.v2.login.LoginActivity
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The main screen's navigation between its tabs: MainActivity asks for a tab by name ("home",
 * "search", "benefits", "profile" or "camera"), TabNavigationHandler switches the pager.
 */
class MainFlowNavigator(private val application: Application) : AndroidViewModel(application) {

    /**
     * The tab asked for, with the extra it goes with (the hashtag for the camera); a request waits for the started
     * screen (TabNavigationCollector) and is carried out once.
     */
    private val tabRequests = Channel<Pair<String?, String?>>(Channel.BUFFERED)
    val tabRequest = tabRequests.receiveAsFlow()

    /** Whether the screen shows its loading indicator. */
    private val loading = MutableStateFlow(false)
    val loadingFlow = loading.asStateFlow()

    /** The page that the search tab's celeb pick opens on (SearchPickPageSyncJob takes it). */
    val pagePositionChannel = Channel<Int>(Channel.CONFLATED)

    fun navigate(tab: String) = navigateWithHashTag(tab, null)

    fun navigateWithHashTag(tab: String, hashTag: String?) {
        viewModelScope.launch { tabRequests.send(Pair(tab, hashTag)) }
    }

    fun prepareSearch(secondTab: Int) {
        pagePositionChannel.trySend(secondTab)
    }

    /** Opens the login screen; [key] names the action that asked for it. */
    fun navigateToLogin(key: String) {
        val intent = Intent(application, LoginActivity::class.java)
            .putExtra("action", key)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
    }
}
