package ui.videogrid.adapter

/** What the hashtag header row reports (its join button): the hashtag grid screen. */
typealias HashTagHeaderCallback = io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity
