package app.actions

import app.upload3.DismissEdgeProvider
import component.ScopedComponent
import scope.DependencyScope

abstract class TrackedActivity : AuthHost(), ScopedComponent {
    /**
     * Epoch milliseconds, captured once when the activity instance is constructed.
     */
    private  val creationTime: String = System.currentTimeMillis().toString()
    private  val analyticsComponent = lazy(DismissEdgeProvider(this, 25))

    override fun onScopeClosed(){
    }

    final override fun dependencyScope(): DependencyScope {
        return analyticsComponent.value as DependencyScope
    }

    /** The id of the screen's own Koin scope: the moment the screen was made. */
    val scopeId: String get() = creationTime

    /** The screen's name in the analytics events. */
    open val eventName: String get() = javaClass.simpleName

    /** Unloads the Koin modules that the screen loaded for itself; runs as the screen is destroyed. */
    open fun unloadModules() {}

    override fun onDestroy() {
        super.onDestroy()
        unloadModules()
    }


}
