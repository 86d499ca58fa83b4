/*
 * Shows a light placeholder first and inflates the screen's real layout into a view stub later, by
 * default on each resume. onCreateView inflates LayoutTempBinding; onViewCreated points the stub
 * at getStubLayoutId and registers ControllerInflateListener, which fills _binding and runs
 * onBindingReady once the stub inflates. Subclasses that return false from shouldInflateOnResume
 * can call inflateStub themselves.
 */
package app.main.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.main.flow.MainViewModel
import app.viewmodel.ScreenViewModel
import binding.LayoutTempBinding
import util.ActivityRecovery

abstract class BaseControllerFragment<B : ViewBinding> : Fragment() {
    lateinit var _tempBinding: LayoutTempBinding
    lateinit var _binding: B

    open fun B.onBindingReady() {
    }

    /**
     * Checks the lateinit field, because reading binding before the stub has inflated throws.
     */
    fun isBindingInitialized(): Boolean = ::_binding.isInitialized

    val binding: B get() = _binding

    /**
     * Index 4 resolves ScreenViewModel in ViewModelLazyFactory, and sessionLazy hands out this
     * same lazy under that type.
     */
    private val bindingFactoryLazy: Lazy<ViewModel> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelLazyFactory(this, FragmentActivityProvider(4, this), 4))

    /** The placeholder's binding; null until onCreateView has run. */
    val tempBinding: LayoutTempBinding? get() = if (::_tempBinding.isInitialized) _tempBinding else null

    /** The placeholder's binding, with its stub and loading frame. */
    fun stubBinding(): LayoutTempBinding = _tempBinding

    /** The inflated layout's binding; throws while the stub is not inflated yet. */
    fun requireBinding(): B = _binding

    /** The signed-in user's session (the screen view model). */
    @Suppress("UNCHECKED_CAST")
    val sessionLazy: Lazy<ScreenViewModel> get() = bindingFactoryLazy as Lazy<ScreenViewModel>

    /** The activity's main view model, shared by the tabs. */
    val mainViewModel: MainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelLazyFactory(this, FragmentActivityProvider(0, this), 0)() as MainViewModel
    }

    abstract fun getStubLayoutId(): Int

    open fun shouldInflateOnResume(): Boolean = true

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _tempBinding = LayoutTempBinding.inflate(inflater, container, false)
        return _tempBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        (_tempBinding.viewStub.viewStub as ViewStub?)?.setLayoutResource(getStubLayoutId())
        val stubProxy = _tempBinding.viewStub
        // The proxy clears its viewStub once it has inflated, so the listener is only registered
        // while there is still a stub left to inflate.
        if (stubProxy.viewStub != null) {
            stubProxy.setOnInflateListener(ControllerInflateListener(this@BaseControllerFragment))
        }
    }
    companion object{
        const val NO_VALUE = 0
    }
    override fun onResume() {
        super.onResume()

        // After the first inflation the proxy holds no stub, so the safe call in inflateStub does
        // nothing on later resumes.
        if (shouldInflateOnResume()) {
            inflateStub()
        }
    }

    /**
     * Does nothing before onCreateView has set the placeholder. Any failure while inflating is
     * handed to ActivityRecovery.recover with the host activity.
     */
    fun inflateStub() {
        if (::_tempBinding.isInitialized) {
            try {
                (_tempBinding.viewStub.viewStub as ViewStub?)?.inflate()
            } catch (e: Exception) {
                ActivityRecovery.recover(requireActivity())
            }
        }
    }

}
