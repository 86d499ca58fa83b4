package io.ixteto.app.initializer

import org.koin.core.KoinApplication
import org.koin.core.module.Module

/**
 * Loads the app's modules as the SettingKey classes keep them: each lazy value is built on first
 * use and is either one module or a list of them.
 */
internal fun KoinApplication.modules(vararg settings: Lazy<*>): KoinApplication =
    modules(settings.flatMap { setting ->
        when (val value = setting.value) {
            is Module -> listOf(value)
            is List<*> -> value.filterIsInstance<Module>()
            else -> emptyList()
        }
    })
