package app.content

import recycler.ListItem as BackPressTarget

// Placeholder item shown while a section is loading
data class LoadingDataContent(
    override val id: String = "EMPTY_SECTION_ID"
) : BackPressTarget, UiEvent
