package effect

/** What the music detail view model asks its screen to do once. */
interface VEMusicDetailEffect

/** Move the range slider: its start and its indicator's width (the video's share), in percent of the sound. */
open class SliderUpdateEffect(val startPercent: Float, val indicatorPercent: Float) : VEMusicDetailEffect
