package app.ui.expand

/** Material's mediator that keeps a TabLayout and a ViewPager2 in step, under the name the pick screen imports. */
typealias TabLayoutMediator = com.google.android.material.tabs.TabLayoutMediator
