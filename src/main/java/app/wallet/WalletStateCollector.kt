/*
 * Wraps wallet UI-event collection as a suspend function of a CoroutineScope, so it can be
 * launched as a coroutine body. Invoking it ignores the scope and passes walletViewModel.uiEvents,
 * with a new WalletUiEventHandler, to collectFlow.
 */
package app.wallet

import t4.collectFlow
import io.ixteto.ui.fragments.wallet.WalletActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class WalletStateCollector (
    private val activity: WalletActivity
) : suspend (CoroutineScope) -> Unit {
    /** The form WalletLaunchCoordinator launches it in (the continuation is unused). */
    constructor(activity: WalletActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        collectFlow(activity.walletViewModel.uiEvents, WalletUiEventHandler(activity, null))

    }
}
