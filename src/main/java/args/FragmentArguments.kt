package args

import androidx.fragment.app.Fragment

/** The fragment's argument under [key], read when the property is read, with [default] where it is missing. */
fun <T> Fragment.argument(key: String, default: () -> T): ArgumentDelegate<T> = ArgumentDelegate(this, key, default)
