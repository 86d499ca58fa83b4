package contract

/** Asks a grid screen's view model to load its content (the hashtag grid: the hashtag, then its videos). */
data object LoadIntent
