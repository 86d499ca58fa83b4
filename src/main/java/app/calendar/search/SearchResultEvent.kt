package app.calendar.search

/** What the sound search result screen asks of its view model. */
interface SearchResultEvent
