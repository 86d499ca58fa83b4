package app.player

// The feed player's other names in the files that use it.

typealias FeedPlayer = VideoPlayer
