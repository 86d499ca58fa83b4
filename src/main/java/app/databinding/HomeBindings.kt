package app.databinding

/** The home feed screen's binding (fragment_home_feed) under the name its overlay animations use. */
typealias HomeRecommendBinding = app.binding.MainTabsBinding2
