package com.google.android.material.button

import androidx.viewpager.widget.ViewPager
import java.lang.ref.WeakReference

/**
 * The banner pager as its page transformer (app.pager.ScalePageTransformer) holds it: weakly, so
 * the transformer does not keep a destroyed pager alive. The app's own class (R8 placed it in
 * this package; Material has no such class).
 */
class LoopingViewPagerWrapper(pager: ViewPager) {
    @JvmField
    val pagerReference: WeakReference<ViewPager> = WeakReference(pager)
}
