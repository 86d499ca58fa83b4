package request

/** A request for a page of the videos made with a sound (the sound screen's page loader). */
typealias SoundRequest = app.chat.SoundPageParam
