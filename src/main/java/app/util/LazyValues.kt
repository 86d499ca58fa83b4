package app.util

/** The app's merged helpers (util.LazyValues) under the search screen's package. */
typealias LazyValues = util.LazyValues
