package app.analytics4

/** The mission page's view event (kind 27) with the week's attendance count: LoginEvent's attendance form. */
typealias MissionCountEvent = LoginEvent
