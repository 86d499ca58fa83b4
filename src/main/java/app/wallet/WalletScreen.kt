package app.wallet

import android.widget.TextView
import app.binding.FancInfoBinding
import app.points2.PointHistoryAdapter
import app.task.BackgroundTask
import date.util.DateFormatHolder
import feed.AppViewModel
import io.ixteto.core.data.model.BrireRia
import io.ixteto.ui.fragments.wallet.WalletActivity
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.StateFlow

/**
 * The wallet screen's members under the names its collectors, click handlers and observers use:
 * the screen is WalletActivity with PointWalletViewModel (the one wallet view model the tree holds;
 * the files that name a WalletViewModel mean it).
 */
val WalletActivity.walletViewModel: PointWalletViewModel get() = viewModel

fun WalletActivity.viewModel(): PointWalletViewModel = viewModel

fun WalletActivity.binding(): FancInfoBinding = binding

/** The app view model (the signed-in user's points). */
fun WalletActivity.loginViewModel(): AppViewModel = appViewModel()

/** The signed-in user's session: the wallet view model answers with the cached profile id. */
fun WalletActivity.appSession(): PointWalletViewModel = viewModel

/** The user's formatted points balance. */
val AppViewModel.point: StateFlow<String?> get() = balances

/** The period's dates are shown as year.month.day. */
val DateFormatHolder.dateFormat: Lazy<SimpleDateFormat> get() = formatLazy

/** text_type: the chosen period's title. */
val FancInfoBinding.titleText: TextView get() = infoText

/** The start date's text (the binding's date variable, shown by its status text). */
var FancInfoBinding.startDateText: String?
    get() = mDate
    set(value) {
        mDate = value
        textStatus.text = value
    }

/** The end date's text (the binding's name variable, shown by its name text). */
var FancInfoBinding.endDateText: String?
    get() = mName
    set(value) {
        mName = value
        textName.text = value
    }

/** Shows the FANC link status: the relink button's state and the linked/unlinked icon. */
fun BrireRia?.updateUI(activity: WalletActivity) {
    val binding = activity.binding
    binding.mStatus = this
    binding.mExpanded = this?.isOpen ?: false
    binding.invalidateAll()
}

/** Hands the history rows to the screen's list adapter. */
fun Any?.bindIn(activity: WalletActivity) {
    @Suppress("UNCHECKED_CAST")
    activity.pointHistoryAdapter.value.submitList(this as List<recycler.ListItem>?, BackgroundTask(9))
}

/** The wallet's view model under the name its status and history loaders use. */
typealias WalletViewModel = PointWalletViewModel

/** The wallet flows' start steps that R8 grouped, switching on [kind]: 2 (the status request) does nothing before the request. */
class WalletFlowActions(private val kind: Int, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.flow.FlowCollector<Nothing>) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Nothing>) = Unit
}
