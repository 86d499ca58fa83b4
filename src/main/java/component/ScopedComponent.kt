package component

import scope.DependencyScope

/** A screen with its own Koin scope, made on first use and closed when the screen is destroyed. */
interface ScopedComponent {
    fun dependencyScope(): DependencyScope

    /** Called when the scope closes. */
    fun onScopeClosed()
}
