package app.effects2

import kw.k_2

/**
 * Sent to refresh where the start view sits on screen.
 */
data class UpdateStartViewOnScreen(val startView: k_2): OtherProfileShimmerItem
