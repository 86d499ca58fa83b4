package usecase

/** The music detail view model's name for the music effect maker. */
typealias LinksAction = app.sound.MusicEffectsCreator
