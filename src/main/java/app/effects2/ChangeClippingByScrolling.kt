/*
 * A music-detail event that carries the start-view pair of ints for a clipping change made by
 * scrolling.
 */
package app.effects2

import event.MusicDetailEvent
import kotlin.Pair

data class ChangeClippingByScrolling(val startView: Pair<Int, Int>): MusicDetailEvent
