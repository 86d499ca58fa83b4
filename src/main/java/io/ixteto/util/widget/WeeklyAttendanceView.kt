/*
 * Shows one week of attendance as seven day cells, with a date-range header.
 * setWeeklyAttendanceData styles each cell by its state. Missed and passed cells show points and a
 * status text, while incoming cells show a month and day for the locale. Only the cell whose date
 * is today becomes clickable, and it calls onTodayClick. Passed cells with a double or bonus badge
 * get a short flying-label animation in a view added over the layout, and each data update removes
 * those views. After every layout, the cell rectangles go to the row's line view.
 */
package io.ixteto.util.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.MissedCallItemBinding
import app.binding.SummaryRowBinding
import date.util.DateFormatHolder
import io.ixteto.core.data.model.AttendanceBadge
import io.ixteto.core.data.model.AttendanceState
import io.ixteto.core.data.model.WeeklyAttendanceData
import io.ixteto.th.R
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 1주간 출석도장 정보 보여주는 View
 */
class WeeklyAttendanceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in createView, which init runs before building dayViews from it.
     */
    private lateinit var binding: SummaryRowBinding

    /**
     * Flying-label views added by showFlyingView, removed from the layout at the start of each
     * setWeeklyAttendanceData.
     */
    private val addedViews = mutableListOf<View>()
    /**
     * Day cells in display order; an attendance item at index i styles the cell at index i.
     */
    private var dayViews: List<MissedCallItemBinding> = mutableListOf()

    init {
        createView()
        dayViews = listOf(
            binding.day1,
            binding.day2,
            binding.day3,
            binding.day4,
            binding.day5,
            binding.day6,
            binding.day7
        )
    }

    /**
     * Called when the cell for today's incoming day is tapped; it does nothing by default.
     */
    var onTodayClick: () -> Unit = {}

    private fun createView() {
        val binding = SummaryRowBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        this.binding = binding
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The rectangles are recomputed after every layout so the line view follows the cells.
        // They are in each cell's parent coordinates.
        binding.lineView.sevenRectFs = dayViews.map { it.root.toRectF() }
    }

    /**
     * Expects one to seven items: first() throws on an empty list, and an eighth item would index
     * past dayViews. Cells beyond the list length keep their previous state.
     */
    fun setWeeklyAttendanceData(attendances: List<WeeklyAttendanceData>) {
        addedViews.forEach {
            removeView(it)
        }
        attendances.toMutableList()

        // Hyphens become dots, so a yyyy-MM-dd value shows as yyyy.MM.dd in the header.
        val startDate = attendances.first().date.replace("-", ".")
        val endDate = attendances.last().date.replace("-", ".")
        binding.summaryView.setText("$startDate ~ $endDate")

        attendances.forEachIndexed { index, it ->
            val missedCallItemBinding = dayViews[index]

            val composeMessage = context.getString(R.string.point_format).format(it.point)

            // Clears any listener left from an earlier call, so only today's cell ends up
            // clickable.
            missedCallItemBinding.root.setOnClickListener(null)
            when (it.attendanceState) {
                AttendanceState.MISSED -> {
                    missedCallItemBinding.container.setBackgroundResource(2131230822)
                    missedCallItemBinding.textPoint.apply {
                        visibility = VISIBLE
                        text = composeMessage
                        setTextAppearance(R.style.TextAppearance_SemiBold_20)
                        setTextColor(context.getColor(R.color.text_color_23))
                    }
                    missedCallItemBinding.textDescription.apply {
                        visibility = VISIBLE
                        setText(R.string.failure_to_attend)
                        setTextColor(context.getColor(R.color.white))
                        // Underline is reset because a reused cell may still carry the underline
                        // set for today's cell.
                        paint.isUnderlineText = false
                    }
                    missedCallItemBinding.iconMissed.visibility = VISIBLE

                }

                AttendanceState.PASSED -> {
                    missedCallItemBinding.container.setBackgroundResource(2131230823)
                    missedCallItemBinding.textPoint.apply {
                        visibility = VISIBLE
                        text = composeMessage
                        setTextAppearance(R.style.TextAppearance_SemiBold_20)
                        setTextColor(context.getColor(R.color.white))
                    }
                    missedCallItemBinding.textDescription.apply {
                        visibility = VISIBLE
                        setText(R.string.attendance_success)
                        setTextColor(context.getColor(R.color.white))
                        paint.isUnderlineText = false
                    }
                    missedCallItemBinding.iconMissed.visibility = GONE

                    val badgeText = when (it.badge) {
                        AttendanceBadge.DOUBLE -> context.getString(R.string.attendance_check_2_x)
                        AttendanceBadge.BONUS -> context.getString(R.string.attendance_check_bonus)
                        else -> null
                    }
                    if (badgeText != null) {
                        // Posted so the animation starts after the cell is laid out and its
                        // drawing rect has a real size.
                        missedCallItemBinding.root.post {
                            showFlyingView(missedCallItemBinding, badgeText)
                        }
                    }
                }

                AttendanceState.INCOMING -> {
                    missedCallItemBinding.container.setBackgroundResource(2131230821)
                    val pointContext = missedCallItemBinding.textPoint.context
                    // Configuration.locales exists from API 24; older versions fall back to the
                    // single locale field.
                    val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        pointContext.resources.configuration.locales[0]
                    } else {
                        pointContext.resources.configuration.locale
                    }
                    // Text that does not begin in yyyy-MM-dd form makes parse throw
                    // ParseException, which is not caught here.
                    val parsedDate = SimpleDateFormat("yyyy-MM-dd", locale).parse(it.date)
                    // "MMMd" 패턴으로 기기 로케일에 맞는 월/일 표기
                    val date = if (parsedDate == null) {
                        ""
                    } else {
                        SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "MMMd"), locale)
                            .format(parsedDate)
                    }

                    missedCallItemBinding.textPoint.apply {
                        text = date
                        setTextAppearance(R.style.TextAppearance_SemiBold_14)
                        setTextColor(context.getColor(R.color.primary_purple_color))
                    }
                    missedCallItemBinding.textDescription.apply {
                        visibility = GONE
                    }
                    missedCallItemBinding.iconMissed.visibility = GONE
                    // Only an incoming cell can be today; its description becomes an underlined
                    // prompt, and taps go to onTodayClick.
                    val isToday = it.date == DateFormatHolder.todayKstString()
                    if (isToday) {
                        missedCallItemBinding.textDescription.apply {
                            visibility = VISIBLE
                            text = context.getString(R.string.attendance_check_to_attend)
                            paint.isUnderlineText = true
                            setTextColor(context.getColor(R.color.primary_purple_color))
                        }
                        missedCallItemBinding.root.setOnClickListener {
                            onTodayClick()
                        }
                    }
                }
            }
        }
    }

    private fun showFlyingView(today: MissedCallItemBinding, string: String) {
        // Each call gets its own main-thread scope, which cancels itself at the end of the
        // sequence.
        val viewScope = CoroutineScope(Dispatchers.Main)
        val backgroundView =
            LayoutInflater.from(context).inflate(R.layout.view_flying, this, false)
        addView(backgroundView)
        addedViews += backgroundView
        // 오늘 칸 바로 아래에 배치
        val dayRect = Rect()
        today.root.getDrawingRect(dayRect)
        // Converts the cell-local rect into this FrameLayout's coordinates, which the x and y
        // below need.
        offsetDescendantRectToMyCoords(today.root, dayRect)
        backgroundView.x = dayRect.left.toFloat()
        backgroundView.y = dayRect.bottom.toFloat()
        val baseTranslationY = backgroundView.translationY
        val textViewCheck = backgroundView.findViewById<TextView>(R.id.textViewCheck)
        val imageCoin = backgroundView.findViewById<ImageView>(R.id.imageCoin)
        textViewCheck.text = string

        // Timeline: a 1.5 s hold, then over 1 s the label rises 100 px to alpha 0.25 while the
        // coin drops 100 px to full opacity. Both then move another 100 px and fade out, and the
        // cell gets the same background the passed state uses. After 1.1 s more the label is
        // removed, about 3.6 s in all.
        viewScope.launch {
            today.root.setBackgroundResource(R.drawable.background_week_double)

            delay(1500)
            backgroundView.animate().translationY(baseTranslationY - 100F).setDuration(1000).alpha(0.25F).start()
            imageCoin.animate().translationY(100F).setDuration(1000).alpha(1.0F).start()
            delay(1000)

            backgroundView.animate().translationY(baseTranslationY - 200F).setDuration(1000).alpha(0.0F).start()
            imageCoin.animate().translationY(200F).setDuration(1000).alpha(0.0F).start()
            today.root
                .setBackgroundResource(2131230823)

            delay(1100)

            removeView(backgroundView)
            // The removed view stays listed in addedViews until the next data update removes it
            // again.
            viewScope.cancel()
        }
    }

    companion object {
        const val START_INDEX = 0

        /**
         * Bounds from position and size: for x 10, y 20, width 30, height 40, the result is (10,
         * 20, 40, 60).
         */
        fun ConstraintLayout.toRectF(): RectF {
            return RectF(x, y, x + width, y + height)
        }

    }
}
