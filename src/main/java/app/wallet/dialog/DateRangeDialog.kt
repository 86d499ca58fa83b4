/*
 * Builds a date-range dialog whose content is a CalendarDialogView with four tabs for the last 7,
 * 14, 21 and 28 days, the first one styled with applyTextColor(true). One CalendarDialogParam
 * instance holds the dialog's state: the init block empties it, attachActivity (also reachable as
 * attach) fills in the activity's fragment manager and lifecycle, and options and createCallbacks
 * both return that same object.
 */
package app.wallet.dialog

import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AlertDialog
import androidx.core.view.doOnLayout
import app.binding.BaseTabsBinding
import app.calendar.dialog.CalendarDialogParam
import app.calendar.dialog.CalendarDialogView
import app.screen.AbstractDialogBuilder
import io.ixteto.th.R
import io.ixteto.ui.fragments.wallet.WalletActivity
import tab.TabTextView
import ui.viewparam.ViewParamHolderView
import ui.viewparam.ViewParam

class DateRangeDialog(
    context: WalletActivity
) : AbstractDialogBuilder(context) {

    /**
     * Shared by attachActivity, options and createCallbacks, so a value set through one of them is
     * seen through the others.
     */
    private val calendarState = CalendarDialogParam()

    /**
     * Starts every field null and isStartDate false; fragmentManager and lifecycle stay null until
     * attachActivity runs.
     */
    init {
        calendarState.fragmentManager = null
        calendarState.lifecycle = null
        calendarState.isStartDate = false
        calendarState.clickListener = null
        calendarState.dialog = null
    }

    fun attachActivity(activity: WalletActivity) {
        val manager = activity.supportFragmentManager
        calendarState.fragmentManager = manager
        calendarState.lifecycle = activity.lifecycle
    }

    override fun onDialogReady(dialog: AlertDialog) {
        // Replaces the window's default background with a bare ColorDrawable.
        dialog.window?.setBackgroundDrawable(ColorDrawable())
    }

    override fun createContentView(): ViewParamHolderView {
        val view = CalendarDialogView(context)
        view.size = 12

        var binding = view.binding as BaseTabsBinding
        // Clears any tabs the binding already holds so only the four built below appear.
        binding.tabLayout.removeAllTabs()

        var list = ArrayList<TabTextView>()
        list.add(TabTextView(context).apply {
            setTitle(context.getString(R.string.last_n_day, 7))
        })
        list.add(TabTextView(context).apply {
            setTitle(context.getString(R.string.last_n_day, 14))
        })
        list.add(TabTextView(context).apply {
            setTitle(context.getString(R.string.last_n_day, 21))
        })
        list.add(TabTextView(context).apply {
            setTitle(context.getString(R.string.last_n_day, 28))
        })

        list.forEachIndexed { index, tabTextView ->
            var tab = binding.tabLayout.newTab()
            // Only index 0, the 7-day tab, is passed true; the other three keep their default text
            // color.
            if (index == 0) {
                tabTextView.applyTextColor(true)
            }
            tab.customView = tabTextView
            binding.tabLayout.addTab(tab)
        }

        var viewPager = binding.viewPager
        // Move the pager to the page given by the view's size once it has been laid out
        viewPager.doOnLayout {
            // Passing false jumps straight to the page without smooth scrolling.
            viewPager.setCurrentItem(view.size, false)
        }


        return view
    }

    /** WalletMenuAction's name for [attachActivity]. */
    fun attach(activity: WalletActivity) = attachActivity(activity)

    /** The calendar's parameters (its listener gets the chosen range). */
    val options: CalendarDialogParam get() = calendarState

    override fun createCallbacks(): ViewParam {
        // Hands back the same calendarState instance, not a copy.
        return calendarState
    }
}
