/*
 * Event asking for more items of a category, given its title and id.
 */
package music.event

data class ShowMore(val title: String, val categoryId: Int) : MusicEvent
