package delegates

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** A fragment's argument under [key]; [default] while the arguments hold none of that type. */
fun <T> bundleArgument(key: String, default: () -> T): ReadOnlyProperty<Fragment, T> = ReadOnlyProperty { fragment, _ ->
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    (fragment.arguments?.get(key) as? T) ?: default()
}
