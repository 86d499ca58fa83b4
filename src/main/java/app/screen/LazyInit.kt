/*
 * A lazy initializer: kind 0 fetches the AppViewModel from the owner fragment's Koin scope, and
 * any other kind creates a BackPressCallback for that owner.
 */
package app.screen

import org.koin.android.ext.android.getKoinScope
import feed.AppViewModel
import screen.BackPressCallback

class LazyInit(private val kind: Int, private val owner: BaseBindingFragment<*>) : Function0<Any> {
    override fun invoke(): Any {
        return when (this.kind) {
            0 -> owner.getKoinScope().get<AppViewModel>(null, null) as AppViewModel
            else -> BackPressCallback(owner)
        }
    }
}
