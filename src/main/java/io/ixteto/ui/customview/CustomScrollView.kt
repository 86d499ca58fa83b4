/*
 * ScrollView whose scrolling can be turned off. While scrollEnabled is false, both touch handling
 * and interception return false without calling ScrollView, so touches pass elsewhere.
 */
package io.ixteto.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class CustomScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {
    var scrollEnabled = true

    override fun onTouchEvent(event: MotionEvent?) = scrollEnabled && super.onTouchEvent(event)
    override fun onInterceptTouchEvent(event: MotionEvent?) =
        scrollEnabled && super.onInterceptTouchEvent(event)
}
