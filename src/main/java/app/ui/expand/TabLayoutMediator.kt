package app.ui.expand

/** Material's tab-and-pager link, under the package the pick and point screens import it from. */
typealias TabLayoutMediator = com.google.android.material.tabs.TabLayoutMediator
