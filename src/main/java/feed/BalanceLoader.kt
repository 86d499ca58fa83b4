/*
 * Publishes one amount as a formatted balance on the view model and as the "pts_balance" user
 * property; sign-in is checked each time load runs, not at construction.
 */
package feed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import app.analytics.TrackerHub
import app.format.NumberFormatter

class BalanceLoader(private val viewModel: AppViewModel, private val amount: Double) : suspend (CoroutineScope) -> Unit {

    /** The form the Java callers use, with the continuation R8 left in the constructor. */
    constructor(viewModel: AppViewModel, amount: Double, continuation: Continuation<*>?) : this(viewModel, amount)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // Signed-out users get null on the flow and "none" as the property, so the amount is
        // ignored.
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
