/*
 * List item that pairs one PointHistory entry with whether it shows a header.
 */
package app.content

import recycler.ListItem as BackPressTarget

import io.ixteto.core.data.model.PointHistory

data class PointHistoryItem(
    override val id: String,
    val pointHistory: PointHistory,
    val showHeader: Boolean
) : BackPressTarget, UiEvent
