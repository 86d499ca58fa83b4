package app.calendar.dialog

import android.content.DialogInterface
import app.binding.TabTextBinding
import app.wallet.WalletActivityHolder
import date.util.DateFormatHolder
import io.ixteto.th.R
import tab.TabTextView
import tab.tabText
import com.google.android.material.tabs.TabLayout.Tab

/**
 * Tab selection listener for [CalendarDialogView] that applies the chosen date range.
 *
 * @property calendarView the view the tabs belong to
 * @property clickListener receives the selected date range
 * @property dialog dismissed after a range is chosen
 *
 */
class DateRangeSelectionListener(private val calendarView: CalendarDialogView, private val clickListener: WalletActivityHolder, private val dialog: DialogInterface) : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
    /**
     * Reselecting the current tab does nothing; the range is applied only when a tab becomes
     * selected.
     */
    override fun onTabReselected(tab: Tab) = Unit

    /**
     * Resets the text color of the unselected tab.
     */
    override fun onTabUnselected(tab: Tab) {
        (tab.e as? TabTextView)?.applyTextColor(false)
    }

    /**
     * A null tab or a tab view that is not a TabTextView is ignored, so no range is applied and
     * the dialog stays open.
     */
    override fun onTabSelected(tab: Tab) {
        (tab?.e as? TabTextView)?.let { tabView ->
            tabView.applyTextColor(true)
            // The tab text tells how many days back the range starts; 7 when it matches none of the others.
            val textViewText = (tabView.binding as TabTextBinding).tabText.text.toString()
            // Matching is by the displayed text, so the strings must format the same way as the
            // tab labels; without a context every comparison misses and 7 is used.
            val selectedDaysBack = when (textViewText) {
                calendarView.context?.getString(R.string.last_n_day, 14) -> 14
                calendarView.context?.getString(R.string.last_n_day, 21) -> 21
                calendarView.context?.getString(R.string.last_n_day, 28) -> 28
                else -> 7
            }
            // The range ends now and starts the chosen number of days back, e.g. 14 for the 14-day
            // tab.
            val endDate = DateFormatHolder.currentCalendar()
            val startDate = DateFormatHolder.daysAgo(selectedDaysBack)
            val walletActivity = clickListener.activity
            walletActivity.viewModel.startDate = startDate
            walletActivity.viewModel.endDate = endDate
            // Both dates are set before dismissing, so whoever reacts to the dismissal sees the
            // new range.
            dialog.dismiss()
        }
    }
}
