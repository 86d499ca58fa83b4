/*
 * Shows the period's first day on the wallet screen in the shared date format, refreshing it on
 * every new value.
 */
package app.wallet

import date.util.DateFormatHolder
import io.ixteto.ui.fragments.wallet.WalletActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun WalletActivity.observeStartDate() {
    viewModel().startDateFlow.collectLatest { startDate ->
        val startDateText = DateFormatHolder.dateFormat.value.format(startDate.time)
        binding().startDateText = startDateText
    }
}
