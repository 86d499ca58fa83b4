package app.music.category

/** The empty row in the search screen's terms: its title, its height and the space above it. */
fun EmptyItem(titleId: Int, heightId: Int, topSpaceId: Int) =
    EmptyItem(titleResId = titleId, paddingTopRes = topSpaceId, paddingBottomRes = heightId)
