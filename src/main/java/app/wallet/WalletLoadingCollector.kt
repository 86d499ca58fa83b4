/*
 * Passes each value of the view model's loading flow to a WalletLoadingReference, suspending while
 * the flow is collected.
 */
package app.wallet

import app.viewmodel.loading
import io.ixteto.ui.fragments.wallet.WalletActivity

class WalletLoadingCollector(private val activity: WalletActivity) {
    suspend fun run() {
        activity.viewModel.loading.collect(WalletLoadingReference(activity))
    }
}
