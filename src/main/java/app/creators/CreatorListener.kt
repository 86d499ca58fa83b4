package app.creators

/** The creator cards' host, under the name the creator list's adapter gives it. */
typealias CreatorListener = app.creator.CreatorListHost
