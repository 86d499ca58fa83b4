package app.bundle

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import org.koin.android.ext.android.getKoinScope
import org.koin.core.scope.Scope

/** The Koin scope that [fragment] resolves its objects in. */
fun scopeOf(fragment: Fragment): Scope = fragment.getKoinScope()

/** A fragment's argument [key] (or the property's name), [default] while it is missing. */
@Suppress("UNCHECKED_CAST")
fun <T> bundleProperty(key: String? = null, default: () -> T): ReadOnlyProperty<Any?, T> =
    BundleProperty(BundleProperty(key, default), { (it as Fragment).arguments }) as ReadOnlyProperty<Any?, T>
