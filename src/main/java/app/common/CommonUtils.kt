package app.common

import org.koin.core.module.Module
import org.koin.dsl.module

/** The profile tabs' module helper: a Koin module built from a module declaration. */
object CommonUtils {
    fun buildModule(declaration: (Module) -> Unit): Module = module(moduleDeclaration = declaration)
}
