package args

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment argument under [key], read when the property is read (so after the arguments are
 * set), with [default] where the arguments or the key are missing.
 */
class ArgumentDelegate<T>(
    private val fragment: Fragment,
    private val key: String,
    private val default: () -> T,
) : ReadOnlyProperty<Any?, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        (ArgumentUtils.getOrDefault(fragment.arguments, key, null) as T?) ?: default()
}

fun <T> argumentDelegate(fragment: Fragment, key: String, default: () -> T): ArgumentDelegate<T> =
    ArgumentDelegate(fragment, key, default)
