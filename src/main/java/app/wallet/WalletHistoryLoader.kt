/*
 * Applies a successful wallet-history result to WalletViewModel. It publishes the point list, the
 * total points and the linked flag, and it switches the page to EmptyState when the list is empty.
 * The first call only sets isHistoryLoaded, so the point-check event is logged from the second
 * load onward.
 */
package app.wallet

import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.WalletHistory
import io.ixteto.th.R
import lz.f0_2
import states.EmptyState
import walletactions.UpdateFanCLinked
import walletactions.UpdateTotalPoints
import walletevent.WalletPointEvent

class WalletHistoryLoader(
    private val result: BaseResult<*>,
    private val viewModel: WalletViewModel,
    private val to: Long,
    private val from: Long
) {

    fun load() {
        // Precondition: result must be a Success holding a WalletHistory, or these casts throw
        // ClassCastException.
        val walletHistory = (result as BaseResult.Success<*>).data as WalletHistory
        // An empty list sets EmptyState but does not return, so the list and totals below are
        // still published.
        if (walletHistory.pointHistoryList.isEmpty()) {
            viewModel.pageState.value = EmptyState
        }
        viewModel.selectedType.value = walletHistory.pointHistoryList
        viewModel.setState(UpdateTotalPoints(walletHistory.totalPoints))
        viewModel.setState(UpdateFanCLinked(walletHistory.isFanCLinked))
        if (viewModel.isHistoryLoaded) {
            // Divides by 86400, the seconds in a day, and adds one so both ends count. For
            // example, to - from = 518400 gives 6 + 1 = 7 days. Partial days are truncated.
            val totalDays = ((to - from) / (24 * 60 * 60) + 1).toInt()
            val profileID = viewModel.profileId()
            val totalPoint = walletHistory.totalPoints
            // Any filter not listed here, including wallet_menu_1_title or no value, is logged as
            // ALL.
            val type = when (viewModel.selectedFilter.value) {
                R.string.earn_title -> {
                    "earned"
                }

                R.string.used_title -> {
                    "spent"
                }

                R.string.watch_to_earn -> {
                    "WATCH_TO_EARN"
                }

                R.string.creator_to_earn -> {
                    "IXTETO_ACTIVE"
                }

                else -> {
                    "ALL"
                }
            }
            val event = WalletPointEvent(arrayOf(0), "my_wallet_point_check")
            event.params = mapOf(
                "profile_id" to profileID,
                "days" to totalDays,
                "point" to totalPoint,
                "type" to type,
            )
            f0_2.trackEvent(event)
        } else {
            viewModel.isHistoryLoaded = true
        }
    }
}
