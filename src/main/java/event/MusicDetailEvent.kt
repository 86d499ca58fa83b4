package event

/** What the music detail screen asks of its view model. */
interface MusicDetailEvent

/** The waveform's visible range (first and last visible bar) when the screen starts. */
data class StartEvent(val value: Pair<Int, Int>) : MusicDetailEvent

/** Seek the preview to [position] milliseconds. */
data class SeekEvent(val position: Int) : MusicDetailEvent

/** The waveform was scrolled; [value] is its first and last visible bar. */
data class ScrollEvent(val value: Pair<Int, Int>) : MusicDetailEvent

/** Use the sound from the chosen start. */
data object PlayEvent : MusicDetailEvent

/** Play the preview again and follow its position. */
data object ReloadEvent : MusicDetailEvent

/** Stop following the preview. */
data object StopEvent : MusicDetailEvent
