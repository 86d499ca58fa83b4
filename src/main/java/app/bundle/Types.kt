package app.bundle

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

/**
 * The app's helpers that R8 merged into one class with library statics; here only the app's own.
 */
object Types {

    /** A property stored in [fragment]'s arguments under [key]; [default] gives it while unset. */
    @JvmStatic
    fun <T> argument(fragment: Fragment, key: String, default: () -> Any?): ReadWriteProperty<Any?, T> = ot.FragmentArguments.property(fragment, key, default)

    /** Loads [url] into [view], showing [placeholder] meanwhile and when it fails. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?) = images.ImageLoader.loadImage(view, url, placeholder)
}
