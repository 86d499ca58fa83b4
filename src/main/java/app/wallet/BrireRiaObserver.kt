/*
 * Redraws the wallet screen from each link status the view model publishes.
 */
package app.wallet

import io.ixteto.ui.fragments.wallet.WalletActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun WalletActivity.observeBrireRia() {
    viewModel().brireRiaFlow.collectLatest { status ->
        status.updateUI(this@observeBrireRia)
    }
}
