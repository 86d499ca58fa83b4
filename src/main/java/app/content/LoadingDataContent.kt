package app.content

// Placeholder item shown while a section is loading
data class LoadingDataContent(
    override val id: String = "EMPTY_SECTION_ID"
) : BackPressTarget
