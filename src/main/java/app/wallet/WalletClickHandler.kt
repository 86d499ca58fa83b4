/*
 * Routes one wallet-screen click to an action. The type is fixed when the handler is built, so
 * each instance serves a single control. invoke decides what shape the clicked argument must have
 * from the type, then passes it to handleClick or handleLayoutClick. Every branch works on the
 * shared WalletActivity: it opens a web view, a bottom sheet, the filter dialog or the date
 * dialog, sends an action to walletViewModel, or presses back.
 */
package app.wallet

import android.view.View
import android.widget.RelativeLayout
import dialogs.selectionDialog
import io.ixteto.th.R
import io.ixteto.ui.fragments.wallet.WalletActivity
import io.ixteto.ui.v2.webview.model.WebViewTitle
import lz.f0_2
import menuevent.WalletMenuEvent
import selection.dialog.SelectionItem
import app.deeplink.GetOpenUrl
import jalrilio.JalriLioBottomSheet

class WalletClickHandler(
    private val activity: WalletActivity,
    private val type: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (type) {
            0, 1, 3 -> {
                handleClick(p1 as View)
            }

            // The cast throws ClassCastException unless the caller passes a RelativeLayout for
            // these types.
            2, 4, 5 -> {
                handleLayoutClick(p1 as RelativeLayout)
            }

            else -> {
                // Types outside 0 to 5 land here and end in handleClick's else branch, which
                // presses back.
                handleClick(p1 as View)
            }
        }
    }

    private fun handleClick(idButton: View?) {
        when(type) {
            0 -> {
                val url = "https://www.pointapp.example/point-guide"
                activity.openWebView(url, WebViewTitle.Unknown)
            }
            1 -> {
                // The menu event is logged before GetOpenUrl reaches the view model.
                f0_2.trackEvent(
                    WalletMenuEvent(
                        activity.appSession().profileId(),
                        25
                    )
                )
                activity.walletViewModel.onAction(
                    GetOpenUrl()
                )
            }

            3 -> {
                // A new sheet is created on every click, and the tag names it in the fragment
                // manager.
                JalriLioBottomSheet().show(
                    activity.supportFragmentManager,
                    "JalriLioBottomSheet"
                )
            }

            else -> {
                // Reached only for types other than 0, 1 and 3, since types 2, 4 and 5 never enter
                // handleClick.
                activity.onBackPressedDispatcher.onBackPressed()
            }

        }
    }

    /**
     * Type 2 opens the filter menu, type 4 (the start date row) edits the start date, and any
     * other type (5, the end date row) edits the end date.
     */
    private fun handleLayoutClick(idLayout: RelativeLayout?) {
        when (type) {
            2 -> {
                // Each item's title is the same resource id its WalletMenuAction sends as the
                // filter. For example, item 2 shows earn_title and runs WalletMenuAction type 2,
                // which sends SelectFilter(earn_title).
                selectionDialog(
                    activity,
                    items = arrayListOf(
                        SelectionItem("1", R.string.wallet_menu_1_title, null, WalletMenuAction(activity, 1)),
                        SelectionItem("2", R.string.earn_title, null, WalletMenuAction(activity, 2)),
                        SelectionItem("3", R.string.used_title, null, WalletMenuAction(activity, 3)),
                        SelectionItem("4", R.string.watch_to_earn, null, WalletMenuAction(activity, 4)),
                        SelectionItem("5", R.string.creator_to_earn, null, WalletMenuAction(activity, 5)),
                    ),
                ).show()
            }

            4 -> {
                // The flag is set before show, so it already records which end of the range the
                // shared dateDialog is editing while the dialog is open.
                activity.walletViewModel.isSelectingStart = true
                activity.dateDialog.show()
            }

            else -> {
                activity.walletViewModel.isSelectingStart = false
                activity.dateDialog.show()
            }
        }
    }

}
