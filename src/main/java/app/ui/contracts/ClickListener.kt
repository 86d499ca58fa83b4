/*
 * Long-click listener whose type decides what first and second hold. Type 0 treats them as a
 * ChannelViewHolder and its binding: it passes the holder's position and channel fields to
 * onLongClickChannel, marks the row selected and consumes the click. Any other type treats them as
 * an ImageView and a callback: it runs a 100 ms animator from 1 to 0.9 that reverses once and
 * returns false.
 */
package app.ui.contracts

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import app.animation.AlphaUpdateListener
import app.binding.ChatBindingBase
import app.home2.AnimationEndListener

class ClickListener(
    val type: Int,
    val first: Any,
    val second: Any
) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        return when (type) {
            0 -> {
                val holder = first as ChannelViewHolder
                val binding = second as ChatBindingBase
                // With no channel bound yet, nothing is reported, but the click is still consumed.
                holder.channelInfo?.let { info ->
                    holder.onLongClickChannel(
                        holder.positionOrNull(),
                        info.url,
                        info.userId,
                        info.isMute
                    )
                    binding.rootLayout.isSelected = true
                }
                true
            }
            else -> {
                val imageView = first as ImageView
                @Suppress("UNCHECKED_CAST")
                val onEnd = second as () -> Unit
                val animator = ValueAnimator.ofFloat(1f, 0.9f)
                animator.duration = 100
                animator.addUpdateListener(AlphaUpdateListener(imageView, 4))
                animator.addListener(AnimationEndListener(imageView, onEnd, 1))
                animator.repeatCount = 1
                animator.repeatMode = ValueAnimator.REVERSE
                animator.start()
                false
            }
        }
    }
}
