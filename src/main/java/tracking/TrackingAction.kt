package tracking

/** The level page's view event (kind 29, with the profile id): LoginEvent's profile form. */
typealias TrackingAction = app.analytics4.LoginEvent
