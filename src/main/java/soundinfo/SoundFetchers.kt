package soundinfo

// The sound screen's use cases (app.gallery.data.SoundPlayerViewModel) under its names: a sound's info,
// and a page of the videos made with a sound.

typealias SoundInfoFetcher = app.chat.SoundInfoUseCase

typealias FeedsBySoundFetcher = app.chat.FeedListBySoundUseCase
