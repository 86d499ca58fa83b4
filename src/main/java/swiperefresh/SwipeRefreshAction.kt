package swiperefresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.deeplink.GetBrireRia
import app.deeplink.GetPointHistoryList
import io.ixteto.ui.fragments.wallet.WalletActivity

/**
 * The app's pull-to-refresh listeners that R8 grouped as one class switching on [kind]: 25 is the
 * wallet's, which asks again for the FANC status and the period's history.
 */
class SwipeRefreshAction(private val target: Any, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            25 -> {
                val activity = target as WalletActivity
                activity.viewModel.isRefreshing = true
                activity.viewModel.dispatch(GetBrireRia.INSTANCE)
                activity.viewModel.dispatch(GetPointHistoryList())
            }
        }
    }
}
