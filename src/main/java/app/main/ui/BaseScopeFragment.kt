package app.main.ui

import androidx.databinding.ViewDataBinding

abstract class BaseScopeFragment<B : ViewDataBinding> : BaseBindingFragment<B>(),
    org.koin.android.scope.AndroidScopeComponent {
    /**
     * Created on first call to t() and then reused for the fragment's lifetime.
     */
    private val koinScopeLazy = org.koin.androidx.scope.fragmentScope()

    override fun onCloseScope() {
        // No-op by default
    }

    final override val scope: org.koin.core.scope.Scope get() = koinScopeLazy.value as org.koin.core.scope.Scope
}
