package io.ixteto.app.initializer

import org.koin.core.KoinApplication
import org.koin.core.module.Module

/**
 * Loads the given modules with the app's, which the SettingKey classes keep as lazy values: each is
 * built on first use and is either one module or a list of them.
 */
internal fun KoinApplication.modules(vararg settings: Any): KoinApplication =
    modules(settings.flatMap { setting ->
        when (val value = if (setting is Lazy<*>) setting.value else setting) {
            is Module -> listOf(value)
            is List<*> -> value.filterIsInstance<Module>()
            else -> emptyList()
        }
    })
