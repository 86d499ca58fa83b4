package app.decoration

typealias SpacingItemDecoration = decoration.SpacingItemDecoration

/** The name the editor's and chat's providers give the list spacing (row spacing, sides, ends). */
typealias RecyclerItemDecoration = decoration.SpacingItemDecoration

/** The search history's row spacing (sides, between rows, ends). */
typealias SearchHistorySpacing = decoration.SpacingItemDecoration
