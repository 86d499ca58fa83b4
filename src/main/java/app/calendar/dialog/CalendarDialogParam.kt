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
    var fm: FragmentManager?,
    var lifecycle: Lifecycle?,
    var isStartDate: Boolean,
    val okayListener: Any? = null,
    var clickListener: WalletActivityHolder?,
    var dialog: DialogInterface?,
) : ViewParam {
    /** An empty param that the wallet's date dialog fills in (its fragment manager, lifecycle and listener). */
    constructor() : this(null, null, false, null, null, null)

    /** The fragment manager under the wallet date dialog's name. */
    var fragmentManager: FragmentManager?
        get() = fm
        set(value) {
            fm = value
        }

    /** The range listener under the wallet date dialog's name. */
    var listener: WalletActivityHolder?
        get() = clickListener
        set(value) {
            clickListener = value
        }

    /**
     * Stores the hosting dialog so the view can hand it to the tab listener, which dismisses it.
     */
    override fun configure(dialog: AppCompatDialog) {
        this.dialog = dialog
    }
}

/** The calendar dialog's parameters under the wallet date dialog's name. */
typealias CalendarDialogParam = Param
