package app.paging

/** The hashtag grid's name for one page of a hashtag's videos (GET resource/v1/feeds/hashtags/{id}). */
typealias GetFeedsByHashTagId = HashTagFeedFlow
