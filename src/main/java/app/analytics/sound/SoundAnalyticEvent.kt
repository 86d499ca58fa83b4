package app.analytics.sound

/** The sound screens' analytics events under the name the music detail's slider uses. */
typealias SoundAnalyticEvent = app.sound.event.SoundEvent
