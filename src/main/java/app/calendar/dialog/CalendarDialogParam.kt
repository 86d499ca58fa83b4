package app.calendar.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.wallet.WalletActivityHolder
import ui.viewparam.ViewParam

/**
 *
 * Used as the view's parameters.
 * @property fm — fragment manager for the pager adapter
 * @property lifecycle — lifecycle for the pager adapter
 * @property isStartDate — is it the start date ?
 * @property clickListener — receives the selected date range
 * @property dialog — the dialog that hosts the view
 *
 */

data class Param(
    val fm: FragmentManager?,
    val lifecycle: Lifecycle?,
    val isStartDate: Boolean,
    val okayListener: Any? = null,
    val clickListener: WalletActivityHolder?,
    var dialog: DialogInterface?,
) : ViewParam {
    /**
     * Stores the hosting dialog so the view can hand it to the tab listener, which dismisses it.
     */
    override fun configure(dialog: AppCompatDialog) {
        this.dialog = dialog
    }
}
