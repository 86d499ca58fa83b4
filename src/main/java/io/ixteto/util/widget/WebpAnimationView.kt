/*
 * Shows the resource named by the view's first styleable attribute, loaded through Glide into this
 * image view; setAnimation can replace it later.
 */
package io.ixteto.util.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import io.ixteto.th.R.styleable as AttrStyleables
import com.bumptech.glide.Glide

class WebpAnimationView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0) {
    init {
        context.obtainStyledAttributes(attrs, AttrStyleables.WebpAnimationView).run {
            // A missing attribute still reaches setAnimation, with the default -1.
            val resId = getResourceId(0, -1)
            setAnimation(resId)
            recycle()
        }
    }

    fun setAnimation(resId: Int) {
        // Glide decodes an animated WebP resource into an animated drawable, which it starts.
        Glide.with(this).load(resId).into(this)
    }
}
