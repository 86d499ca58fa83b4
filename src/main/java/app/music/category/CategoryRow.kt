package app.music.category

import recycler.ListItem

/** A cell of the sound category grid: a category or its loading shimmer. */
sealed interface CategoryRow : ListItem
