package app.qualifiers

import org.koin.core.qualifier.Qualifier

/** The qualifiers the profile tabs look their view models up by. */
object Qualifiers {
    fun named(name: String): Qualifier = org.koin.core.qualifier.named(name)
}
