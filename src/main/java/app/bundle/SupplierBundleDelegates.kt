package app.bundle

import androidx.fragment.app.Fragment
import app.search.DefaultValueSupplier
import kotlin.properties.ReadWriteProperty

/** A fragment argument whose default comes from [default] (a supplier of the property's type's empty value). */
@Suppress("UNCHECKED_CAST")
fun <T> bundleProperty(key: String?, default: DefaultValueSupplier): ReadWriteProperty<Fragment, T> =
    bundleProperty(key) { default() as T }
