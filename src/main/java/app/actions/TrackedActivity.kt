package app.actions

import app.upload3.DismissEdgeProvider
import component.ScopedComponent
import org.koin.core.scope.Scope

abstract class TrackedActivity : AuthHost(), ScopedComponent {
    /**
     * Epoch milliseconds, captured once when the activity instance is constructed.
     */
    private  val creationTime: String = System.currentTimeMillis().toString()
    private  val analyticsComponent = lazy(DismissEdgeProvider(this, 25))

    override fun onScopeClosed(){
        initAds()
    }

    /**
     * The id of the screen's session scope (the sound grid's currentScreen, the other profile's
     * scopeId): the creation time, so each screen instance has its own.
     */
    val scopeId: String get() = creationTime
    val currentScreen: String get() = creationTime

    /** The screen's own scope, which the screens link their session scope to and close. */
    val compositeDisposable: Scope get() = dependencyScope()

    /** Registers the screen's module before the screen is created (the other profile screen). */
    open fun registerTracker() {}

    /** Runs once the screen's scope is closed (the sound grid unloads its module here). */
    open fun initAds() {}

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        registerTracker()
        super.onCreate(savedInstanceState)
    }

    final override fun dependencyScope(): Scope {
        return analyticsComponent.value as Scope
    }

    /** The screen's name in the analytics events. */
    open val eventName: String get() = javaClass.simpleName

    /** Unloads the Koin modules that the screen loaded for itself; runs as the screen is destroyed. */
    open fun unloadModules() {}

    override fun onDestroy() {
        super.onDestroy()
        unloadModules()
    }


}
