package app.di

import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named

/**
 * The Koin module that a screen builds for its own scope (the personal profile tabs build one per
 * tab, keyed by the tab's scope id): loaded when the screen creates its scope, unloaded when the
 * scope closes.
 */
typealias ModuleBuilder = Module

/** Loads the screen's module into the running Koin. */
fun registerModule(module: ModuleBuilder) = loadKoinModules(module)

/** The running Koin, which holds the scopes that the screens create and link. */
fun scopeContainer(): Koin = GlobalContext.get()

/** The qualifier of a scope created under [id]. */
fun qualifierOf(id: String): StringQualifier = named(id)

/** Unloads a screen's module once its scope is closed. */
object TrackingCloser {
    fun close(module: ModuleBuilder) = unloadKoinModules(module)
}
