package musicdetail

import event.MusicDetailEvent

/** The player goes to the sound's trim start (the detail screen's first layout of its waveform, IntroduceObserver kind 26). */
object TrimSeekEvent : MusicDetailEvent
