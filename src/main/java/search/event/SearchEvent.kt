package search.event

/** What the country code picker tells its view model (countries read, a search, a country picked). */
interface SearchEvent
