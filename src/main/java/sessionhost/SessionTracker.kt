/*
 * Builds a screen's session scopes in the running Koin; sessionTrackerOf gets that Koin from an
 * Android component.
 */
package sessionhost

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** Creates a screen's session scopes in the running Koin. */
class SessionTracker(private val koin: Koin) {
    /**
     * The qualifier picks which scope declarations apply, and scopeId names this one scope
     * instance.
     */
    fun create(scopeId: String, qualifier: Qualifier): Scope = koin.createScope(scopeId, qualifier)
}

fun sessionTrackerOf(component: ComponentCallbacks): SessionTracker = SessionTracker(component.getKoin())
