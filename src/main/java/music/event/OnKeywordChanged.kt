/*
 * Event carrying the music search keyword text.
 */
package music.event

data class OnKeywordChanged(val keyword: String) : MusicEvent
