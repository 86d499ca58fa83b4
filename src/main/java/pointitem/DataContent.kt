package pointitem

/** A row of the point history list (a history entry, the empty state or the loading row): a UiEvent. */
typealias DataContent = app.content.UiEvent
