package collectors

import io.ixteto.th.R
import io.ixteto.ui.fragments.wallet.WalletActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The screens' flow collectors that R8 grouped ([kind] picks the screen). 13: the wallet's points
 * balance into its count text; a null balance leaves the text as it is.
 */
class IndexedFlowCollector(private val owner: Any, private val kind: Int) : FlowCollector<Double?> {
    override suspend fun emit(value: Double?) {
        val activity = owner as WalletActivity
        if (value != null) {
            activity.binding.countText.text = activity.getString(R.string.point_format).format(value)
        }
    }
}
