package app.wallet

import t4.collectFlow
import io.ixteto.ui.fragments.wallet.WalletActivity

class WalletStateCollector (
    private val activity: WalletActivity
){
    suspend fun collect() {
        // UI events are handled by WalletUiEventHandler, created with a null second argument.
        collectFlow(activity.walletViewModel.uiEvents, WalletUiEventHandler(activity, null))

    }
}
