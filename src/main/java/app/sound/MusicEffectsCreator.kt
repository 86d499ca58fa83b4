package app.sound

/**
 * The music effect maker under the name the editor and the music detail screen inject it: the
 * sound's local copy (downloaded first when missing) as a music effect at the request's volume.
 */
typealias MusicEffectsCreator = SaveSoundToLocalUseCase
