/*
 * Applies each inbox effect from the view model to a NotificationListener's views. Load-more
 * refresh passes the presenter's total count to the navigator, hide-refresh stops the swipe
 * spinner, and an accepted follow request shows a styled snackbar. Any other effect is ignored.
 */
package inbox2

import app.loadmore.ScrollPageTrigger
import app.util2.dimenToPixels
import app.util2.showStyledSnackBar
import app.views.stopRefreshing
import io.ixteto.th.R
import followrequest.HideRefresh
import io.ixteto.ui.v2.inbox.model.InboxEffect
import followrequest.RefreshLoadMore
import followrequest.ShowAcceptedRequestFollow

class EffectStateObserver(private val target: NotificationListener) {

    suspend operator fun invoke() {
        // The navigator must be a ScrollPageTrigger or the cast throws.
        target.viewModel.effectFlow.collect { effectProcess: InboxEffect ->
            when (effectProcess) {
                is RefreshLoadMore -> {
                    (target.navigator as ScrollPageTrigger).updateTotal(target.getPresenter().totalCount())
                }

                is HideRefresh -> target.refreshLayout.stopRefreshing()
                is ShowAcceptedRequestFollow -> {
                    target.showStyledSnackBar(target.binding.root, target.getString(R.string.private_account_request_acceptance_alert), dimenToPixels(R.dimen.dp40, target))
                }

                else -> {}
            }
        }
    }
}
