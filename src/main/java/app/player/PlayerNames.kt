package app.player

// The feed player's other names in the files that use it.

typealias SetLoadingJob = VideoPlayer

typealias FeedPlayer = VideoPlayer
