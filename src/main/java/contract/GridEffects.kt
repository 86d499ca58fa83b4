package contract

// What a video grid's view model tells its screen once.

/** The grid's refresh is over: the pull-to-refresh indicator stops. */
data object RefreshFinishedEffect

/** A failed load was handled (its message shown). */
data object ErrorHandledEffect
