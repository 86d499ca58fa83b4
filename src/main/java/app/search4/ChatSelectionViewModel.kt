package app.search4

/** The chat user-selection screen's view model, under the name its collectors give it. */
typealias ChatSelectionViewModel = SearchViewModel
