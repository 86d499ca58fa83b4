package vebase

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.editor.dialog.VeBaseActivity

/**
 * A video editor's screen over its layout's binding [B]: the editor's Koin modules (VeBaseActivity),
 * then the screen's own ([loadModules]); [onBindingCreated] gets the binding once the layout is set
 * and [initView] runs with the views.
 */
abstract class VEBaseActivity<B : ViewDataBinding> : VeBaseActivity() {

    @Suppress("UNCHECKED_CAST")
    override val binding: B
        get() = super.binding as B

    fun binding(): B = binding

    open fun loadModules() {}

    open fun onBindingCreated(binding: B) {}

    open fun initView(savedInstanceState: Bundle?) {}

    override fun initKoin() {
        super.initKoin()
        loadModules()
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        super.onBindingReady(binding)
        onBindingCreated(this.binding)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        initView(savedInstanceState)
    }
}
