/*
 * Wraps the wallet activity's observe calls, and its handling of the view model's one-off actions,
 * as suspend function objects that a launcher can start as coroutines. Each observer holds only
 * the activity and hands off to one observe function, so it runs for as long as that call
 * suspends. The action handler is called once per action and opens links, stops the refresh
 * spinner or rebinds the link status.
 */
package app.wallet

import app.deeplink.OnHideRefresh
import app.deeplink.OpenUrl
import app.deeplink.UpdateFanCLinkedStatus
import io.ixteto.ui.fragments.wallet.WalletActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The wallet screen's observers in the form WalletLaunchCoordinator launches them (the screen and
 * an unused continuation): each runs its observe function while the screen is created.
 */

class StartDateObserver(private val activity: WalletActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the activity's observe function decides when this returns.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.observeStartDate()
}

class EndDateObserver(private val activity: WalletActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.observeEndDate()
}

class PointHistoryObserver(private val activity: WalletActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.observePointHistory()
}

class BrireRiaObserver(private val activity: WalletActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.observeBrireRia()
}

class PointTextObserver(private val activity: WalletActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.observePointText()
}

class PeriodTitleObserver(private val activity: WalletActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.observePeriodTitle()
}

/** What the wallet view model tells the screen (PointAction), done on the screen. */
class WalletUiEventHandler(private val activity: WalletActivity, completion: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(action: Any?) {
        // Actions of any other type are ignored, since the when has no else branch.
        when (action) {
            is OpenUrl -> activity.openLink(action.url)
            is OnHideRefresh -> activity.binding.refreshLayout.isRefreshing = false
            is UpdateFanCLinkedStatus -> {
                // The linked flag goes into the expanded variable, and invalidateAll then asks the
                // binding to rebind every expression so that the change shows.
                activity.binding.mExpanded = action.isLinked
                activity.binding.invalidateAll()
            }
        }
    }
}
