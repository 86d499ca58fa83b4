package androidx.appcompat.widget

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.profile.actions.CandidateViewHolder

/**
 * R8's touch-listener group (the app's own code; no library holds this class), [kind] picking the
 * case: 2 = the celpick candidate card's avatar, which records where and when a touch starts.
 * The touch is not consumed, so the view's own handling goes on.
 */
class TouchStartRecorder(private val target: Any?, private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            2 -> {
                val holder = target as CandidateViewHolder
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    holder.startX = event.x
                    holder.startY = event.y
                    holder.createdAt = System.currentTimeMillis()
                }
            }
        }
        return false
    }
}
