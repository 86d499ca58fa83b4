/*
 * Sets the screen title from the selected period's string resource id whenever it changes.
 */
package app.wallet

import io.ixteto.ui.fragments.wallet.WalletActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun WalletActivity.observePeriodTitle() {
    viewModel().periodTitleFlow.collectLatest { period -> binding().titleText.setText(period) }
}
