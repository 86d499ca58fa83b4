package app.analytics

/** The search result page's sound events (pre-listen play, search keyword): the tree's SoundEvent. */
typealias AnalyticsTask = app.sound.event.SoundEvent
