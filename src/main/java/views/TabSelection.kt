package views

import com.google.android.material.tabs.TabLayout

/** The receiver form of extensions.selectTabAt, as the point screen calls it. */
fun TabLayout.selectTabAt(index: Int) = extensions.selectTabAt(this, index)
