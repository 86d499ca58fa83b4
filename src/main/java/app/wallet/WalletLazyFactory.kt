package app.wallet

import io.ixteto.ui.fragments.wallet.WalletActivity

/**
 * The wallet screen's lazy values, one class switching on [kind]: 0 is the list's adapter (the
 * point history rows the screen shows).
 */
class WalletLazyFactory(private val activity: WalletActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            else -> activity.noticeTextAdapter
        }
    }
}
