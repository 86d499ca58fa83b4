package app.sound

/** The search screen's name for the keyword search. */
typealias GetSoundsByKeywordUseCase = SoundSearchUseCase
