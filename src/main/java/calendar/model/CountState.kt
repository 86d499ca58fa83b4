package calendar.model

import recycler.ListItem

/**
 * One cell of the calendar grid: [count] is the day of the month shown, [dimmed] marks a day that
 * can't be picked (after today, or of the month before or after), and [selected] a day the user picked. The id is
 * the cell's place in the grid.
 */
data class CountState(
    override val id: String,
    val count: Int,
    val dimmed: Boolean,
    val selected: Boolean = false,
) : ListItem
