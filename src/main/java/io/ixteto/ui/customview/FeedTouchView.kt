/*
 * Touch surface that passes every motion event to a GestureDetector driven by a GestureAdapter
 * given this view. It always returns true, so the whole touch stream stays with this view.
 */
package io.ixteto.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.player.GestureAdapter
import app.player.PlayerMarker

class FeedTouchView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet, 0) {

    private val gestureDetector: GestureDetector = GestureDetector(context, GestureAdapter(this))
    var listener: PlayerMarker? = null
    var lastEventTime = 0L

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return true
    }
}
