package viewext

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Pager setup: the pages' list shows no overscroll glow (R8 merged it into kotlin.jvm.internal.m_2 as S0; a class in
 * the kotlin package is loaded outside Robolectric's Android classes, so it can take no Android type).
 */
fun removeOverScroll(pager: ViewPager2) {
    val pages: View? = pager.getChildAt(0)
    pages?.overScrollMode = View.OVER_SCROLL_NEVER
}
