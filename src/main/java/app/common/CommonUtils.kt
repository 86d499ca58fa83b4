package app.common

import org.koin.core.module.Module
import org.koin.dsl.module

/** The profile tabs' helpers: a Koin module built from a module declaration, an event sent. */
object CommonUtils {
    fun buildModule(declaration: (Module) -> Unit): Module = module(moduleDeclaration = declaration)

    /** Sends an analytics event to the trackers it names. */
    fun submit(event: app.tracking.TrackerGroup) = lz.f0_2.trackEvent(event)
}
