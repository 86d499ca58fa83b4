package app.content

import recycler.ListItem as BackPressTarget

// Placeholder item shown when a section has no data
data class EmptyDataContent(
    override val id: String = "EMPTY_SECTION_ID"
) : BackPressTarget, UiEvent
