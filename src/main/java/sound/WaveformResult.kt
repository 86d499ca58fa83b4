package sound

import recycler.ListItem

/** The music detail list's waveform: its bars, and the ms of the sound that one bar covers (the zoom). */
class WaveformResult(@JvmField val data: List<ListItem>, @JvmField val zoomFactor: Float)
