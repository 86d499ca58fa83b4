package event

/** A screen's event as the country picker's view model takes it (the search events and the picked row). */
typealias Event = Any
