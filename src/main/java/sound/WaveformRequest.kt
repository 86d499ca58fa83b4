package sound

/** What a music effect is made from: the sound and its volume (app.sound.SoundParams). */
typealias WaveformRequest = app.sound.SoundParams
