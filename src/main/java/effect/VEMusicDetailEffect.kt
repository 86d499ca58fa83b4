package effect

/** What the music detail view model asks its screen to do once. */
interface VEMusicDetailEffect

/** Move the range slider: its start and its playback indicator, in percent of the sound. */
data class SliderUpdateEffect(val startPercent: Float, val indicatorPercent: Float) : VEMusicDetailEffect
