/*
 * Shows the period's last day on the wallet screen, formatted with the shared date format on every
 * new value.
 */
package app.wallet

import date.util.DateFormatHolder
import io.ixteto.ui.fragments.wallet.WalletActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun WalletActivity.observeEndDate() {
    viewModel().endDateFlow.collectLatest { endDate ->
        val endDateText = DateFormatHolder.dateFormat.value.format(endDate.time)
        binding().endDateText = endDateText
    }
}
