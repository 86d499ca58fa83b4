package app.feed.action2

/**
 * The sound player screen's intents (SoundPlayerViewModel.onIntent): its sound's info, play, pause,
 * seek, progress tracking and the cheat counts.
 */
interface LinkAction

/** The sound player screen's list effects: the refresh indicator hidden, the load-more state reset. */
interface FeedAction
