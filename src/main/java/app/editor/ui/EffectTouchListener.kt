package app.editor.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import editor.effect.list.EffectAdapter
import editor.effect.list.EffectItemViewHolder

/**
 * R8 lambda group of the effect list's touch listeners; [kind] 3: an effect chip is held to lay
 * the effect on the timeline: pressing starts it (the adapter's press-down callback), letting go
 * stops it (press-up) and lets the list scroll again.
 */
class EffectTouchListener(
    private val kind: Int,
    private val holder: EffectItemViewHolder,
    private val adapter: EffectAdapter
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (kind != 3) return false
        val item = holder.currentItem ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                holder.isPressed = true
                adapter.onPressDownListener(view, item)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (holder.isPressed) {
                    holder.isPressed = false
                    adapter.onPressUpListener(view, item)
                    adapter.onReleaseScroll()
                }
            }
        }
        return true
    }
}
