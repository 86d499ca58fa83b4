package fragments

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.main.ui.BaseBindingFragment

/**
 * A screen fragment under the hooks the point pages name, on the app's BaseBindingFragment:
 * [initView] and [setupListeners] once its view is set up, [onScreenVisible] each time it shows,
 * [keepsData] whether its view is kept when it goes.
 */
abstract class BaseFragment<B : ViewDataBinding> : BaseBindingFragment<B>() {
    open fun keepsData(): Boolean = true

    override fun shouldRetainOnDestroy(): Boolean = keepsData()

    open fun initView(savedInstanceState: Bundle?) {}

    open fun setupListeners() {}

    open fun onScreenVisible() {}

    override fun setupViewModel(savedInstanceState: Bundle?) {
        super.setupViewModel(savedInstanceState)
        initView(savedInstanceState)
        setupListeners()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) onScreenVisible()
    }
}
