package app.calendar.search

import app.music.category.EmptyItem

/** The empty row in the search screen's terms: its title, its height and the space above it. */
fun EmptyItem(titleId: Int, heightId: Int, topSpaceId: Int) =
    EmptyItem(titleResId = titleId, paddingTopRes = topSpaceId, paddingBottomRes = heightId)
