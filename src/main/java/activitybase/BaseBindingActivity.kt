package activitybase

import androidx.databinding.ViewDataBinding
import app.actions.AuthHost

/**
 * A screen whose layout is bound to the binding [B]: AuthHost's setup steps reach its subclasses as
 * initData, initViews, onBindingReady and afterViewsReady, in that order.
 */
abstract class BaseBindingActivity<B : ViewDataBinding> : AuthHost() {

    open fun initData() {}

    open fun initViews() {}

    open fun onBindingReady(binding: B) {}

    open fun afterViewsReady() {}

    final override fun beforeSetup() = initData()

    final override fun setupViews() = initViews()

    @Suppress("UNCHECKED_CAST")
    final override fun onBindingCreated(binding: ViewDataBinding) = onBindingReady(binding as B)

    final override fun onSetupFinished() = afterViewsReady()
}
