package app.main.ui

import feed.AppViewModel
import org.koin.android.ext.android.getKoinScope

/**
 * kind 0 resolves the app's shared view model (the user repository) from the fragment's Koin scope; any other kind builds a new
 * BackPressCallback.
 */
class LazyProvider(val kind: Int, val fragment: BaseFragment) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> fragment.getKoinScope().get<AppViewModel>(AppViewModel::class, null, null)

        else -> BackPressCallback(fragment)
    }
}
