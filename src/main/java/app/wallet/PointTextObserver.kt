/*
 * Writes the point total from loginViewModel into countText through the point_format string; a
 * null total leaves the text unchanged.
 */
package app.wallet

import io.ixteto.th.R
import io.ixteto.ui.fragments.wallet.WalletActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun WalletActivity.observePointText() {
    loginViewModel().point.collectLatest { point ->
        if (point != null) {
            binding().countText.text = getString(R.string.point_format).format(point)
        }
    }
}
