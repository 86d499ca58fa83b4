package base

import android.os.Bundle
import app.actions.AuthHost
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope

/**
 * The base of the app's plain screens (settings, points, profile editing): AuthHost's setup (which
 * runs observeData, after handleDeepLink in onPreCreate), then the hooks its subclasses override, in this order:
 * initViews(savedInstanceState), setupListeners, refreshData. The screen has its own Koin scope, which closes with it.
 */
abstract class BaseActivity : AuthHost(), AndroidScopeComponent {

    override val scope: Scope by activityScope()

    fun getActivityScope(): Scope = scope

    open fun isBottomNavEnabled(): Boolean = true

    open fun initViews(savedInstanceState: Bundle?) {}

    open fun handleDeepLink() {}

    /** The scope's links (handleDeepLink) are made before AuthHost's setup reads view models through them (observeData). */
    override fun onPreCreate() {
        super.onPreCreate()
        handleDeepLink()
    }

    open fun setupListeners() {}

    open fun refreshData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews(savedInstanceState)
        setupListeners()
        refreshData()
    }
}
