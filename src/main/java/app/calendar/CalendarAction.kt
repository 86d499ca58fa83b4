package app.calendar

/** What the calendar screen asks of its view model (a month to show, a day clicked). */
interface CalendarAction

/** The name ClickCalendarData gives [CalendarAction]. */
typealias CalendarEvent = CalendarAction
