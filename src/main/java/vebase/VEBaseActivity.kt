package vebase

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.editor.dialog.VeBaseActivity
import app.editor.dialog.VeKoinModules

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

    /** The editor's Koin modules, for a screen that loads them itself ([loadModules]). */
    val koinModules = lazy(VeKoinModules)

    open fun loadModules() {}

    /** Links the screen's scope to the ones it uses, once the modules are loaded. */
    open fun initScope() {}

    open fun onBindingCreated(binding: B) {}

    open fun initView(savedInstanceState: Bundle?) {}

    // The upload screen's hooks under its own names: its layout, the saved arguments (read with
    // the intent, before the binding's data), the binding's data, the clicks (with the other
    // listeners) and the view models' states (with the other observers).
    open fun getLayoutResId(): Int = 0

    override fun layoutResId(): Int = getLayoutResId()

    open fun loadSavedArguments() {}

    open fun bindViewData(binding: B) {}

    open fun setupClickListeners() {}

    open fun observeViewModels() {}

    override fun parseIntent() {
        super.parseIntent()
        loadSavedArguments()
    }

    override fun bindListeners() {
        super.bindListeners()
        setupClickListeners()
    }

    override fun observeState() {
        super.observeState()
        observeViewModels()
    }

    override fun initKoin() {
        super.initKoin()
        loadModules()
        initScope()
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        super.onBindingReady(binding)
        onBindingCreated(this.binding)
        bindViewData(this.binding)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        initView(savedInstanceState)
    }
}
