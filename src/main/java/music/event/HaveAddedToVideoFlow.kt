package music.event

/** Leaving the search history: the controller checks again whether any history is left. */
val HaveAddedToVideoFlow: CheckExistSearchHistory
    get() = CheckExistSearchHistory.INSTANCE
