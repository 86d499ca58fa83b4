package app.binding

/** The search main screen's binding (layout fragment_search_main, built as MainScreenBinding2). */
typealias FragmentSearchMainBinding = MainTabsBaseBinding

/** The pick detail screen's binding (layout activity_pick_detail, built as TabsFragmentBinding). */
typealias ActivityPickDetailBinding = TabPagerBinding
