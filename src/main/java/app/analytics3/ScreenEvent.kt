package app.analytics3

/** The screen-view event under the name the home tab sends it by. */
typealias ScreenEvent = ScreenViewEvent
