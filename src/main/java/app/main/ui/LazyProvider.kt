package app.main.ui

import app.di.scopeOf
import app.shared.SharedViewModel

/**
 * kind 0 resolves the shared view model from the fragment's scope; any other kind builds a new
 * BackPressCallback.
 */
class LazyProvider(val kind: Int, val fragment: BaseFragment) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> scopeOf(fragment).resolve(
            null,
            SharedViewModel::class,
            null,
        ) as SharedViewModel

        else -> BackPressCallback(fragment)
    }
}
