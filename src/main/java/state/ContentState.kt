package state

/** The hashtag grid's status row while it shows videos: the footer that loads the next page. */
typealias ContentState = ui.videogrid.adapter.HashTagDefaultSource
