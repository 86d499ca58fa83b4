package app.message

/** A one-time event a view model sends its screen (BaseViewModel's events: messages, errors). */
typealias MessageEvent = app.viewmodel.BaseEvent
