package ui.videogrid.adapter

/**
 * What a video grid's cells report to the screen that shows them (FeedGridAdapter hands it to its
 * rows): a tap on a cell, with the tapped entity's id, and a tap on the shield over the viewer's own
 * sensitive entry. The rows name the two onFeedClick and onSensitiveClick, the screens onItemClick
 * and showShieldCheckPopup.
 */
interface FeedCallback {
    fun onItemClick(feedId: Int)

    fun showShieldCheckPopup()

    fun onFeedClick(feedId: Int) = onItemClick(feedId)

    fun onSensitiveClick() = showShieldCheckPopup()

    /** A cell opened by its position in the grid (the profile tabs); by default nothing opens. */
    fun onOpenEntity(position: Int) {}
}

/** The grid's second listener, kept by its card rows (no row calls it yet). */
interface FeedItemListener
