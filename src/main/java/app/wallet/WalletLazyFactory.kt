package app.wallet

import walletpage.WalletPage

/**
 * Builds a new WalletPage on every call, so no instance is shared.
 */
object WalletLazyFactory : () -> WalletPage {
    override fun invoke(): WalletPage {
        return WalletPage()
    }
}
