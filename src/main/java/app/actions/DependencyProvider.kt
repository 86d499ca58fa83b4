/*
 * Supplies one dependency for host, chosen by caseIndex: 0 returns the AppViewModel from host's
 * Koin scope, and any other value builds a loader.
 */
package app.actions

import feed.AppViewModel
import org.koin.android.ext.android.getKoinScope
import kotlin.jvm.internal.Lambda
import loader.LoaderBuilder
import loading.ContextLoaderBuilder

class DependencyProvider(
    val host: AuthHost,
    val caseIndex: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = when (caseIndex) {
        0 -> host.getKoinScope().get<AppViewModel>(null, null) as AppViewModel
        else -> {
            val builder: LoaderBuilder = ContextLoaderBuilder(host)
            // Set before build() so the loader is built disabled.
            builder.enabled = false
            builder.build()
        }
    }
}
