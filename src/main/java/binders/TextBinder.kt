package binders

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
    /** The badge of the profile's creator type (the follow rows' icon). */
    @JvmStatic
    fun bindIcon(view: ImageView, createToEarnType: String?) = ViewBindingAdapters.setCreateToEarnBadge(view, createToEarnType)

    @JvmStatic
    fun bindImage(view: ImageView, url: String?) = ImageLoader.bindImage(view, url)

    @JvmStatic
    fun bindImage(view: ImageView, url: String?, placeholder: Drawable?) = ImageLoader.loadImage(view, url, placeholder)

    @JvmStatic
    fun bindText(view: View, text: CharSequence?) {
        if (view is TextView) ViewBindingAdapters.bindText(view, text) else if (view is ImageView) ImageLoader.bindImage(view, text?.toString())
    }
}
