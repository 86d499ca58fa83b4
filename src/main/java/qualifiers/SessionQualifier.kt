package qualifiers

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/** The qualifier of the session scope that a screen creates under [scopeId]. */
fun sessionQualifier(scopeId: String): Qualifier = named(scopeId)
