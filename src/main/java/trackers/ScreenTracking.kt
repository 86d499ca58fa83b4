package trackers

import timber.log.Timber
import org.koin.core.module.Module

/**
 * The screen whose session module this is was opened: the app's log gets a line naming the
 * module's scopes (no analytics event of the app names the other user's profile screen).
 */
fun Module.trackOpenScreen() = Timber.tag("OpenScreen").d(mappings.values.map { it.beanDefinition.scopeQualifier.value }.distinct().joinToString())
