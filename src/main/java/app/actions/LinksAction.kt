package app.actions

/** The screen activity base (AuthHost) under the name the actions use. */
typealias LinksAction = AuthHost
