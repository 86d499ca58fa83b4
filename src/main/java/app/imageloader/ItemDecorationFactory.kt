package app.imageloader

/** A sound list's row spacing (rows, sides, ends): the tree's SpacingItemDecoration. */
typealias ItemDecorationFactory = decoration.SpacingItemDecoration
