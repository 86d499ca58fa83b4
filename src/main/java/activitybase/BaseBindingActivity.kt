package activitybase

import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import app.actions.AuthHost

/**
 * A screen whose layout is bound to the binding [B]: AuthHost's setup steps (initViews, onBindingReady,
 * afterViewsReady, initData) reach its subclasses with the binding typed. B's one bound is ViewBinding
 * (a class bound would be its JVM erasure), so that the typed hook keeps a JVM signature of its own
 * beside AuthHost's untyped one.
 */
abstract class BaseBindingActivity<B : ViewBinding> : AuthHost() {

    open fun onBindingReady(binding: B) {}

    @Suppress("UNCHECKED_CAST")
    final override fun onBindingReady(binding: ViewDataBinding) = onBindingReady(binding as B)
}
