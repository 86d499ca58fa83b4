/*
 * Receives Boolean loading values and hands each straight to the activity's showLoading, so the
 * screen's loading display follows the flow.
 */
package app.wallet

import app.viewmodel.showLoading
import io.ixteto.ui.fragments.wallet.WalletActivity
import kotlinx.coroutines.flow.FlowCollector

class WalletLoadingReference(private val activity: WalletActivity) : FlowCollector<Boolean> {
    override suspend fun emit(isLoading: Boolean) {
        activity.showLoading(isLoading)
    }
}
