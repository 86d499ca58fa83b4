/*
 * Event passing a sound and a progress value to the view model.
 */
package app.calendar.search

import io.ixteto.core.data.model.Sound

internal data class MappingMusicProgress(val sound: Sound, val progress: Int): SearchResultEvent
