package component

import org.koin.core.scope.Scope

/** A screen with its own Koin scope, made on first use and closed when the screen is destroyed. */
interface ScopedComponent {
    fun dependencyScope(): Scope

    /** Called when the scope closes. */
    fun onScopeClosed()
}
