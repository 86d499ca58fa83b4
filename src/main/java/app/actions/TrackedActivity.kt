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


}
