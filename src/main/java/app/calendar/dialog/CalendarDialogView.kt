/*
 * Hosts the calendar dialog's pager and tabs. bind takes a Param, builds a CalendarPagerAdapter
 * from its fragment manager and lifecycle, and hands the tabs a DateRangeSelectionListener when a
 * listener and dialog are set. The adapter reads size for its page count and selection for each
 * page it creates, so both are kept here.
 */
package app.calendar.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import app.binding.ViewCalendarDialogBinding
import io.ixteto.th.R
import ui.viewparam.ViewParam
import ui.viewparam.ViewParamHolderView

@SuppressLint("ViewConstructor")
class CalendarDialogView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ViewParamHolderView(context, attrs, defStyleAttr) {

    /**
     * The page count the adapter reports; at 0 the pager has no pages.
     */
    public var size: Int = 0

    /** Built in code with the context alone (the wallet's date dialog). */
    constructor(context: Context) : this(context, null, 0)

    public var selection: BackPressTarget? = null
    private var pagerAdapter: CalendarPagerAdapter? = null

    override val layoutResourceId: Int
        get() = R.layout.view_calendar_dialog

    override fun bind(viewParam: ViewParam) {
        val currentParam = viewParam as Param
        // Param is a data class, so a param equal field by field to the one already bound is
        // skipped, and the adapter and listeners stay as they are.
        if (this.viewParam != currentParam) {
            this.viewParam = currentParam
            // If building the adapter throws, the error is swallowed and the tab wiring below
            // still runs.
            runCatching {
                val frag = currentParam.fm
                val life = currentParam.lifecycle
                if (frag != null && life != null) {
                    pagerAdapter = CalendarPagerAdapter(this, frag, life)
                    (binding as ViewCalendarDialogBinding).viewPager.adapter = pagerAdapter
                }
            }
            currentParam.clickListener?.let { clickListener ->
                currentParam.dialog?.let { dialog ->
                    // Replace the tab listeners with the one that applies the chosen range.
                    (binding as ViewCalendarDialogBinding).tabLayout.clearOnTabSelectedListeners()
                    (binding as ViewCalendarDialogBinding).tabLayout.a(DateRangeSelectionListener(this, clickListener, dialog))
                    // Read by the pager adapter when it creates its pages.
                    selection = BackPressTarget(clickListener, dialog)
                }
            }
        }
    }
}
