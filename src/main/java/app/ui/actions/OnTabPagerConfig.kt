package app.ui.actions

import java.util.ArrayList

/**
 * Holds tab pager page factories; each entry is a no-argument function returning the page.
 */
data class OnTabPagerConfig(val factories: List<() -> Any?>) : NavigationAction
