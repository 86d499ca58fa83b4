package com.google.android.material.button

import androidx.viewpager.widget.ViewPager
import java.lang.ref.WeakReference

/**
 * The banner pager as its page transformer (app.pager.ScalePageTransformer) holds it: weakly, so
 * the transformer does not keep a destroyed pager alive. The app's own class (R8 placed it in
 * this package; Material has no such class).
 */
class e_2(pager: ViewPager) {
    @JvmField
    val b: WeakReference<ViewPager> = WeakReference(pager)
}

/** The banner slider's name for [e_2]. */
typealias LoopingViewPagerWrapper = e_2
