package app.wallet

import io.ixteto.ui.fragments.wallet.WalletActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The wallet's resumed-phase loading observer, as WalletSecondaryLauncher launches it: the loading dialog follows the view model. */
class ChannelResultCallbacks(private val activity: WalletActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = WalletLoadingCollector(activity).run()
}

/** The wallet's second resumed-phase observer, as WalletSecondaryLauncher launches it: the wallet's points balance. */
class ApiQualifier(private val activity: WalletActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = WalletBalanceCollector(activity).run()
}

/**
 * The history request's success step, as BaseResultCollector runs it (with the period's end and
 * start in seconds): WalletHistoryLoader publishes the entries, the total and the FANC link state.
 */
class PublishHistorySuspend(
    private val result: io.ixteto.core.data.model.BaseResult<*>,
    completion: Continuation<*>?,
    private val viewModel: PointWalletViewModel,
    private val to: Long,
    private val from: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = WalletHistoryLoader(result, viewModel, to, from).load()
}
