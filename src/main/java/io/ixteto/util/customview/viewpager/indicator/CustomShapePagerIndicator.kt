package io.ixteto.util.customview.viewpager.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The page indicator above the search banner slider (item_search_banner_slider); the banner binding
 * only shows or hides it, so it is a plain view.
 */
class CustomShapePagerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
