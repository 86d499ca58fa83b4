package dj

/** The tagged-profiles sheet's intents to its view model (load the list, follow a profile). */
interface FeedAction
