/*
 * Runs one wallet menu entry chosen by type. Type 0 builds a cancelable DateRangeDialog and
 * returns it. Every other type sends a SelectFilter action to walletViewModel and returns Unit.
 * WalletClickHandler's filter menu creates these with types 1 to 5.
 */
package app.wallet

import app.wallet.dialog.DateRangeDialog
import io.ixteto.th.R
import io.ixteto.ui.fragments.wallet.WalletActivity
import walletactions.SelectFilter

class WalletMenuAction(
    private val activity: WalletActivity,
    private val type: Int
) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                // The holder wraps the activity and becomes the dialog's options listener below.
                val hint = WalletActivityHolder(activity)

                val builder = DateRangeDialog(activity)
                // attach, cancelable and the listener are all set before build, and the built
                // dialog is the value returned to the caller.
                builder.attach(activity)
                builder.cancelable = true
                builder.options.listener = hint
                return builder.build()
            }

            else -> {
                // Each filter sent is the same string id WalletClickHandler uses as that item's
                // title, so the chosen filter matches the label that was tapped.
                when (type) {
                    1 -> {
                        activity.walletViewModel.onAction(
                            SelectFilter(
                                R.string.wallet_menu_1_title
                            )
                        )
                    }

                    2 -> {
                        activity.walletViewModel.onAction(
                            SelectFilter(
                                R.string.earn_title
                            )
                        )
                    }

                    3 -> {
                        activity.walletViewModel.onAction(
                            SelectFilter(
                                R.string.used_title
                            )
                        )
                    }

                    4 -> {
                        activity.walletViewModel.onAction(
                            SelectFilter(
                                R.string.watch_to_earn
                            )
                        )
                    }

                    else -> {
                        // Type 5, and any other non-zero type not listed above, selects
                        // creator_to_earn.
                        activity.walletViewModel.onAction(
                            SelectFilter(
                                R.string.creator_to_earn
                            )
                        )
                    }
                }
            }
        }
        // Only type 0 returns a dialog; every other type returns Unit.
        return Unit
    }

}
