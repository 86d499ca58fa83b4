package ui.videogrid.adapter

/** The other profile screen's callbacks (OtherProfileFragment), under the name its header's link opener takes them by. */
typealias ProfileCallback = grid.ProfileCallback
