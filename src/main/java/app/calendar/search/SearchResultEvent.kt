package app.calendar.search

/** What the sound search result screen asks of its view model. */
interface SearchResultEvent

/** The name the result list's collectors give [SearchViewModel]. */
typealias SoundSearchViewModel = SearchViewModel
