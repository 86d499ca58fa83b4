package app.effects2

import kw.k_2

/**
 * Sent when scrolling moves the start view and the clipping must follow.
 */
data class ChangeClippingByScrolling(val startView: k_2): OtherProfileShimmerItem
