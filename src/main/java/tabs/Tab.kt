package tabs

/** Material's tab, under the name the tab configurators use. */
typealias Tab = com.google.android.material.tabs.TabLayout.Tab
