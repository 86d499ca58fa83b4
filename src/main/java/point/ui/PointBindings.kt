package point.ui

import androidx.viewpager2.widget.ViewPager2
import app.binding.ViewPagerBinding

/** The point screen's pager under the name its tab handlers use. */
val ViewPagerBinding.viewPager: ViewPager2 get() = pager
