package textbinding

import adapters.ViewBindingAdapters
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import imaging.ImageLoader

/**
 * Binding adapters that the generated bindings call under this name: each does what the adapter
 * of the same purpose in adapters.ViewBindingAdapters or imaging.ImageLoader does.
 */
object TextBinder {
    @JvmStatic
    fun bindText(view: View, text: CharSequence?) {
        if (view is TextView) ViewBindingAdapters.bindText(view, text) else if (view is ImageView) ImageLoader.bindImage(view, text?.toString())
    }

    /** The badge of the profile's creator type (the inbox post row's badge). */
    @JvmStatic
    fun bindImage(view: ImageView, createToEarnType: String?) = ViewBindingAdapters.setCreateToEarnBadge(view, createToEarnType)

    @JvmStatic
    fun bindImage(view: ImageView, url: String?, placeholder: Drawable?) = ImageLoader.loadImage(view, url, placeholder)
}
