package app.upload4

/** The effects that the upload view model sends its screen (the hashtag list shown, the vote errors). */
interface FeedEvent
