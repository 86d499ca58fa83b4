package player

/** The feed's video player under the names the feed screens import it by. */
typealias VideoPlayer = app.player.VideoPlayer
typealias PlayerController = app.player.VideoPlayer
