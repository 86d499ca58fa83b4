package app.calendar

import calendar.model.CountState

/**
 * ClickCalendarData
 *
 * A calendar event that represents a click on a CountState item in the calendar.
 *
 * @property item The CountState instance that was clicked.
 */
data class ClickCalendarData(val item: CountState) : CalendarEvent
