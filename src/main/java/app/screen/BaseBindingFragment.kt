/*
 * A DialogFragment base that inflates the subclass layout through data binding, keeps the root
 * view across view recreation and calls the subclass hooks in a fixed order. It also gives
 * OtherProfileListener the host activity, the view models and the login state. Its back-press
 * callback is enabled in onResume and disabled in onPause.
 */
package app.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.actions.AuthHost
import app.bundle.Types
import app.component.ScreenComponent
import app.feed.ui.OtherProfileListener
import app.viewmodel.ScreenViewModel
import feed.AppViewModel
import kotlin.LazyThreadSafetyMode
import androidx.navigation.fragment.NavHostFragment
import screen.BackPressCallback

abstract class BaseBindingFragment<B : ViewDataBinding> : androidx.fragment.app.DialogFragment(), OtherProfileListener {

    /**
     * Unlike binding, this survives onDestroyView, so a recreated view reuses the already inflated
     * root instead of inflating again.
     */
    private var rootView: View? = null
    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    var binding: B? = null

    /**
     * The lazy is unsynchronized, so access it from one thread only; the view model is scoped to
     * this fragment.
     */
    final override val viewModel: ScreenViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[ScreenViewModel::class.java]
    }

    // Screen the user came from, read from the fragment arguments
    private val previousScreen: String by Types.argument(this, "PREVIOUS_SCREEN", EmptyStringProvider)

    /**
     * Kind 0 resolves the AppViewModel from Koin on first read.
     */
    private val appViewModelLazy = lazy(LazyInit(0, this))

    final override val screenName: String = ""

    private val backPressCallback: BackPressCallback by lazy {
       BackPressCallback(this)
    }

    @LayoutRes
    protected abstract fun getLayoutId(): Int
    protected open fun onBindingReady(binding: B) {}
    protected open fun setupViews() {}
    protected open fun setupToolbar() {}
    protected open fun setupListeners() {}
    protected open fun restoreState(savedInstanceState: Bundle?) {}

    /** The dialog without a title bar (the screens that are dialogs set it up before their view). */
    fun initDialog() = setStyle(STYLE_NO_TITLE, 0)

    /** Closes the dialog, also after its state was saved. */
    fun dismissDialog() = dismissAllowingStateLoss()

    final override val appViewModel: AppViewModel
        get() = appViewModelLazy.value as AppViewModel

    /**
     * Null when the fragment is detached or the activity is not an AuthHost, and host then throws.
     */
    final override val hostOrNull: AuthHost?
        get() = activity as? AuthHost

    final override val hasHost: Boolean
        get() = hostOrNull != null

    final override val host: AuthHost
        get() = hostOrNull!!

    final override val screenComponent: ScreenComponent
        get() = null!!

    final override fun isLoggedIn(): Boolean = appViewModel.isLoggedIn()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A first creation inflates the layout, while a recreated view gets its binding back from
        // the cached root.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        } else {
            binding = DataBindingUtil.getBinding<B>(rootView!!)
        }

        rootView = binding!!.root
        // Ties the layout's LiveData observation to the view's lifecycle, not the fragment's.
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        onBindingReady(binding!!)

        return binding!!.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // State is restored before any setup hook runs.
        restoreState(savedInstanceState)
        setupViews()
        setupToolbar()
        setupListeners()
        // Because it is tied to the view lifecycle, the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,backPressCallback)
    }

    fun setBackPressEnabled(b: Boolean) {
        activity.let {
            if (it is AuthHost) {
                (it as? AuthHost)?.setBackPressEnabled(b)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        backPressCallback.isEnabled = true
    }



    /**
     * Disables both the callback and the host's back handling, and onResume re-enables only the
     * callback.
     */
    final override fun onPause() {
        backPressCallback.isEnabled = false
        setBackPressEnabled(false)
        super.onPause()
    }

    final override fun onStop() {
        super.onStop()
        setBackPressEnabled(false)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    final override fun onDestroy() {
        // Detaches the callback in case the view lifecycle has not already done so.
        backPressCallback.remove()
        super.onDestroy()
    }

    /** Back goes to the previous destination of the fragment's graph, or closes the screen. */
    open fun handleBackPress() {
        // navigateUp returns false at the graph's start, and then the activity finishes.
        if (!NavHostFragment.findNavController(this).navigateUp()) activity?.finish()
    }
}
