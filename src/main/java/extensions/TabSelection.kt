package extensions

import com.google.android.material.tabs.TabLayout

/** Selects the tab at [index] (nothing happens when there is no tab there). */
fun selectTabAt(tabLayout: TabLayout, index: Int) {
    tabLayout.getTabAt(index)?.select()
}
