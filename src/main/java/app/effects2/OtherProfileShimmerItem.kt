package app.effects2

/** The name the waveform scroll events give the music detail screen's events. */
typealias OtherProfileShimmerItem = event.MusicDetailEvent
