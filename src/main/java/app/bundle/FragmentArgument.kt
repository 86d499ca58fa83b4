package app.bundle

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

/** A property stored in this fragment's arguments under [key]; [default] gives it while unset. */
fun <T> Fragment.argument(key: String, default: () -> T): ReadWriteProperty<Any?, T> = Types.argument(this, key, default)
