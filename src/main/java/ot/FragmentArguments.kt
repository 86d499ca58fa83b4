package ot

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The app's fragment property helper that R8 merged into ot.d_2: a property kept in the fragment's
 * arguments under a key.
 */
object FragmentArguments {

    /** A property stored in [fragment]'s arguments under [key]; [default] gives it while unset. */
    @JvmStatic
    fun <T> property(fragment: Fragment, key: String, default: () -> Any?): ReadWriteProperty<Any?, T> =
        object : ReadWriteProperty<Any?, T> {
            @Suppress("UNCHECKED_CAST")
            override fun getValue(thisRef: Any?, property: KProperty<*>): T =
                (fragment.arguments?.get(key) ?: default()) as T

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
                val arguments = fragment.arguments ?: android.os.Bundle().also { fragment.arguments = it }
                arguments.putAll(androidx.core.os.bundleOf(key to value))
            }
        }
}
