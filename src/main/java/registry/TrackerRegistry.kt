package registry

import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module

/** Loads a screen's module into the running Koin (the other profile screen's registerTracker). */
object TrackerRegistry {
    fun register(module: Module) = loadKoinModules(module)
}
