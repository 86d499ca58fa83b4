package app.faq

/** Builds the FAQ list for an entry to open (SoundEmitter builds it from FaqItems). */
typealias GetFAQUseCase = app.sound.flow.SoundEmitter
