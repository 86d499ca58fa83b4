package app.main.ui

import androidx.databinding.ViewDataBinding

abstract class BaseScopeFragment<B : ViewDataBinding> : BaseBindingFragment<B>(),
    p00.a_2 {
    /**
     * Created on first call to t() and then reused for the fragment's lifetime.
     */
    private val koinScopeLazy = lazy(kx.j_2(this, true, 1))

    override fun b0() {
        // No-op by default
    }

    final override fun t(): org.koin.core.scope.Scope = koinScopeLazy.value as org.koin.core.scope.Scope
}
