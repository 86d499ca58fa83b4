/*
 * Binds each new point history list state into the wallet screen as it arrives.
 */
package app.wallet

import io.ixteto.ui.fragments.wallet.WalletActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun WalletActivity.observePointHistory() {
    with(viewModel()) {
        this.pointHistory.collectLatest { state -> state.bindIn(this@observePointHistory) }
    }
}
