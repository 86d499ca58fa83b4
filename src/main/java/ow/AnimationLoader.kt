package ow

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads an animation resource (an animated WebP or GIF) into an image view, where it plays. */
object AnimationLoader {
    @JvmStatic
    fun load(view: ImageView, resId: Int) {
        Glide.with(view).load(resId).into(view)
    }
}
