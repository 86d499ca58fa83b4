package app.viewmodel

/** The settings of a view model's channels (ViewModelSetting). */
typealias ViewModelSettings = ViewModelSetting

/** What a screen sends to its view model: any value, told apart by the view model. */
typealias BaseIntent = Any?

/** A view model's state. */
typealias BaseState = Any?

/** A one-time event for the screen, such as an error to show. */
typealias BaseEvent = Any?

/** A one-time effect for the screen, such as a navigation. */
typealias BaseEffect = Any?
