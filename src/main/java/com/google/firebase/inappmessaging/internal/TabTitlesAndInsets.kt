package com.google.firebase.inappmessaging.internal

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.ixteto.th.R

/**
 * The app's R8 group of tab-naming strategies and an insets listener, switching on [kind]:
 * 11 the point screen's Point and Level tabs, 12 a video list's root taking the system bars as
 * padding, 13 the pick detail screen's guide and history tabs, 15 the personal profile's three
 * tabs, 16 the sticker search sheet's Sticker, GIF and Emoji tabs.
 */
class TabTitlesAndInsets(private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy, OnApplyWindowInsetsListener {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val titles = when (kind) {
            11 -> intArrayOf(R.string.tab_point, R.string.tab_level)
            13 -> intArrayOf(R.string.tab_pick_guide, R.string.tab_pick_history)
            15 -> intArrayOf(R.string.tab_profile_feed, R.string.tab_profile_mivivex, R.string.tab_profile_ixlania)
            16 -> intArrayOf(R.string.tab_sticker, R.string.tab_gif, R.string.tab_emoji)
            else -> return
        }
        if (position in titles.indices) tab.setText(titles[position])
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }
}
