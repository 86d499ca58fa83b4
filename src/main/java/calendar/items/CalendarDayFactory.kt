package calendar.items

import calendar.model.CountState

/** Builds the calendar grid's cells; [index] is the cell's place in the grid. */
object CalendarDayFactory {
    fun day(day: Int, index: Int) = CountState(index.toString(), day, dimmed = true)

    fun pastDay(day: Int, index: Int) = CountState(index.toString(), day, dimmed = false)
}
