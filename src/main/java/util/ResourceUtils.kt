package util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * Binding adapters that the generated bindings call under this name: each does what the adapter
 * of the same purpose in adapters.ViewBindingAdapters or imaging.ImageLoader does.
 */
object ResourceUtils {
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

    /** A dimension resource in whole pixels (the video editor's panel heights). */
    @JvmStatic
    fun getDimensionPixel(@androidx.annotation.DimenRes id: Int, context: Context): Int =
        context.resources.getDimensionPixelSize(id)
}
