/*
 * A music-detail event that carries the start-view pair of ints to update on screen.
 */
package app.effects2

import event.MusicDetailEvent
import kotlin.Pair

data class UpdateStartViewOnScreen(val startView: Pair<Int, Int>): MusicDetailEvent
