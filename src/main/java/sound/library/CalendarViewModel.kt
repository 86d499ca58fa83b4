/*
 * Builds the cell list for one month of a calendar grid and toggles the selection of a tapped
 * cell. Both actions arrive through processIntent. A month request rebuilds the whole list from
 * the shared, lazily created Calendar. A cell tap maps over the current list. Each result replaces
 * the value of the private state flow, which callers read through the read-only itemsFlow.
 */
package sound.library

import app.calendar.CalendarAction
import app.calendar.ClickCalendarData
import app.calendar.ClickCalendarMonth
import app.helpers.mapItems
import app.viewmodel.BaseViewModel
import calendar.items.CalendarDayFactory
import calendar.model.CountState as CalendarDay
import date.util.DateFormatHolder
import java.util.Calendar
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CalendarViewModel : BaseViewModel<CalendarAction>(0) {

    /**
     * Holds the whole grid, and every update assigns a new list, so StateFlow collectors see each
     * change as a new value.
     */
    private val _itemsFlow = MutableStateFlow<List<CalendarDay>>(emptyList())
    val itemsFlow: StateFlow<List<CalendarDay>> = _itemsFlow.asStateFlow()

    /** Errors and loading for the page; the month is worked out here, so neither is raised yet. */
    val errorFlow = kotlinx.coroutines.flow.MutableSharedFlow<Throwable>()

    val loadingFlow = kotlinx.coroutines.flow.MutableStateFlow(false)

    /**
     * One Calendar instance is reused and overwritten by every month request, so after a call its
     * state is the month last built.
     */
    val calendar by lazy { Calendar.getInstance() }

    override suspend fun processIntent(intent: CalendarAction) {
        when (intent) {
            is ClickCalendarMonth -> {
                val monthOffset = intent.monthOffset
                calendar.time = DateFormatHolder.getFirstDayOfMonth(monthOffset)

                // Cells are appended in grid order, and each factory call receives the current
                // list size as the new cell's position.
                val monthList = mutableListOf<CalendarDay>()
                // Leading cells, counted up to the last day of the month before
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1)
                // Days in the month before the calendar's current month, counted on a clone so the
                // shared calendar itself is not moved.
                val preMonthDay = (calendar.clone() as Calendar).apply { add(Calendar.MONTH, -1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
                // Leading cells before the first day: Sunday (1) gives 0 and Saturday (7) gives 6.
                val firstPre = calendar.get(Calendar.DAY_OF_WEEK) - 1
                // Starts firstPre below the last day and is incremented before use, so with 31
                // days and firstPre 3 the cells read 29, 30, 31.
                var preDay = preMonthDay - firstPre
                for (i in 1..firstPre) {
                    preDay++
                    monthList.add(CalendarDayFactory.day(preDay, monthList.size))
                }

                // Days of earlier months and days up to today are past days
                val lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                for (day in 1..lastDay) {
                    val currentMonth = DateFormatHolder.currentMonth()
                    // Counts months from January of the current year, so March of last year is 2 +
                    // 12 * -1 = -10, and any earlier year stays below every month of this year.
                    val month = calendar.get(Calendar.MONTH) +
                        12 * (calendar.get(Calendar.YEAR) - Calendar.getInstance().get(Calendar.YEAR))
                    // Both sides become millisecond Durations from the same Int, so the order
                    // matches a plain comparison of the Ints.
                    if (month.toDuration(DurationUnit.MILLISECONDS) < currentMonth.toDuration(DurationUnit.MILLISECONDS)) {
                        monthList.add(CalendarDayFactory.pastDay(day, monthList.size))
                    } else if (month == currentMonth) {
                        // In the matching month, today and earlier days are past days, and later
                        // days are plain days.
                        if (day <= DateFormatHolder.today()) {
                            monthList.add(CalendarDayFactory.pastDay(day, monthList.size))
                        } else {
                            monthList.add(CalendarDayFactory.day(day, monthList.size))
                        }
                    } else {
                        monthList.add(CalendarDayFactory.day(day, monthList.size))
                    }
                }

                // Fill the grid up to 35 or 42 cells
                val lastDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                val lastDayIndex = firstPre + lastDayOfMonth
                // Trailing cells: 3 leading + 30 days = 33 gives 2 cells for a 35-cell grid, and 5
                // + 31 = 36 gives 6 cells for a 42-cell grid. Exactly 35 gives none, since 1..0 is
                // empty.
                val nextMonthDay = if (lastDayIndex > 35) 42 - lastDayIndex else 35 - lastDayIndex

                var nextDay = 1
                for (i in 1..nextMonthDay) {
                    monthList.add(CalendarDayFactory.day(nextDay++, monthList.size))
                }

                // Publishes a separate read-only copy rather than the mutable list that was built.
                _itemsFlow.value = monthList.toList()
            }
            is ClickCalendarData -> {
                val selected = intent.item
                // The copy sets selected to the opposite of the tapped item's own value, and the
                // predicate picks cells by id.
                _itemsFlow.value = _itemsFlow.value.mapItems(
                    {
                        it.copy(
                            selected = !selected.selected,
                        )
                    },
                    { it.id == selected.id },
                )
            }
        }
    }
}
