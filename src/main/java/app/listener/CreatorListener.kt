package app.listener

/** The creator cards' host, under the name the creator card gives it. */
typealias CreatorListener = app.creator.CreatorListHost
