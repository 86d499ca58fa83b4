package analytics.sound

/** The music picker's sound events (search click, recommend click, pre-listen stop): the tree's SoundEvent. */
typealias SoundAnalyticsRequest = app.sound.event.SoundEvent
