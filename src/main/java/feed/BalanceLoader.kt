package feed

import app.analytics.TrackerHub
import app.format.NumberFormatter

class BalanceLoader(private val viewModel: AppViewModel, private val amount: Double) {
    suspend fun load() {
        // Signed-out users get a null balance and the tracked property "none", never a stale
        // amount.
        if (viewModel.isLoggedIn()) {
            val formatted = NumberFormatter.formatDecimal(amount)
            viewModel.balances.emit(formatted)
            TrackerHub.sendUserProperty("pts_balance", formatted)
        } else {
            viewModel.balances.emit(null)
            TrackerHub.sendUserProperty("pts_balance", "none")
        }
    }
}
