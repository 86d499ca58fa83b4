package app.viewholder

/** A feed page's holder, as the home guide reads it. */
typealias FeedViewHolder = app.feed7.FeedItemViewHolder
