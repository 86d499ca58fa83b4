package app.ui.actions

import java.util.ArrayList

/**
 * Holds tab pager page factories; each entry is a no-argument function returning Unit.
 */
data class OnTabPagerConfig(val factories: ArrayList<out () -> Unit>) : NavigationAction
