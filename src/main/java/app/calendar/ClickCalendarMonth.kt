package app.calendar

/** Shows the month [monthOffset] months from the current one. */
data class ClickCalendarMonth(val monthOffset: Int) : CalendarAction
