package io.ixteto.ui.activities.main

import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding.BaseMainPagerBinding

// The main screen's views under the names that MainActivity reads them by.

val BaseMainPagerBinding.viewPagerMain: ViewPager2
    get() = pager

val BaseMainPagerBinding.layoutMain: FrameLayout
    get() = contentFrame

val BaseMainPagerBinding.viewPager: ViewPager2
    get() = pager
