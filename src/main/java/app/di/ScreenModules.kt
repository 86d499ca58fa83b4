package app.di

import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named

/** Loads the screen's module into the running Koin. */
fun registerModule(module: Module) = loadKoinModules(module)

/** The running Koin, which holds the scopes that the screens create and link. */
fun scopeContainer(): Koin = GlobalContext.get()

/** The qualifier of a scope created under [id]. */
fun qualifierOf(id: String): StringQualifier = named(id)

/** Unloads a screen's module once its scope is closed. */
object TrackingCloser {
    fun close(module: Module) = unloadKoinModules(module)
}
