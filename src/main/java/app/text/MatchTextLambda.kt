package app.text

/** A match's captured text under the name the sound detail's title spans use. */
typealias MatchTextLambda = MatcherGroupFunction
