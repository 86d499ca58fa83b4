package bundle

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** A fragment argument under [key], or [default] when the arguments lack it. */
@Suppress("UNCHECKED_CAST")
fun <T> value(key: String, default: () -> T): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { fragment, _ -> (fragment.arguments?.get(key) as T?) ?: default() }
