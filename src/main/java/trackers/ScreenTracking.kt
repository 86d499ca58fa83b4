package trackers

import logging.AppLogger
import org.koin.core.module.Module

/**
 * The screen whose session module this is was opened: the app's log gets a line naming the
 * module's scopes (no analytics event of the app names the other user's profile screen).
 */
fun Module.trackOpenScreen() = AppLogger.log("OpenScreen", mappings.values.map { it.beanDefinition.scopeQualifier.value }.distinct().joinToString())
