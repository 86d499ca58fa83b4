/*
 * Feeds each value of the wallet view model's balance flow into an IndexedFlowCollector made for
 * the activity, suspending while collecting.
 */
package app.wallet

import collectors.IndexedFlowCollector
import io.ixteto.ui.fragments.wallet.WalletActivity

class WalletBalanceCollector(private val activity: WalletActivity) {
    suspend fun run() {
        val balance = activity.viewModel.balance
        balance.collect(IndexedFlowCollector(activity, 13))
    }
}
