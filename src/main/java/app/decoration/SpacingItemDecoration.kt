package app.decoration

typealias SpacingItemDecoration = decoration.SpacingItemDecoration
