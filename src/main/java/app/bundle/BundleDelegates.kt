package app.bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment argument as a property: the argument under [key] (the property's name when null), or
 * [default]'s value when the arguments lack it; writing it stores it in the arguments.
 */
fun <T> bundleProperty(key: String? = null, default: () -> T): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val arguments = thisRef.arguments
            val name = key ?: property.name
            return if (arguments != null && arguments.containsKey(name)) arguments.get(name) as T else default()
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            val arguments = thisRef.arguments ?: bundleOf().also { thisRef.arguments = it }
            arguments.putAll(bundleOf((key ?: property.name) to value))
        }
    }
