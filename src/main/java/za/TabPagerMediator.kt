package za

/** Material's mediator that keeps a TabLayout in step with a ViewPager2. */
typealias TabPagerMediator = com.google.android.material.tabs.TabLayoutMediator
