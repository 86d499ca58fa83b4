package app.editor.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import editor.effect.list.EffectAdapter
import editor.effect.list.EffectItemViewHolder
import app.tagging.CreatorWrapperViewHolder

/**
 * R8 lambda group of touch listeners; [kind] 3: an effect chip is held to lay
 * the effect on the timeline: pressing starts it (the adapter's press-down callback), letting go
 * stops it (press-up) and lets the list scroll again. Kind 2: the creators carousel's name line
 * (the home following tab's) passes its touches on to the carousel under it.
 */
class EffectTouchListener(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : View.OnTouchListener {

    private val holder get() = first as EffectItemViewHolder
    private val adapter get() = second as EffectAdapter

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (kind == 2) return (second as CreatorWrapperViewHolder).scrollView.onTouchEvent(event)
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
