package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.base.bottomsheet.BaseBindingBottomSheetEffect
import io.ixteto.base.bottomsheet.BaseBindingBottomSheetViewModel
import kotlinx.coroutines.launch
import timber.log.Timber
import navigation.BottomSheetFragmentListener
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.ixteto.data.repo.auth.AuthRepository as SessionManager
import app.viewmodel.ScreenViewModel as ActionViewModel

/**
 * Binding base for bottom sheets: subclasses give layoutId and may override the setup hooks, which
 * onViewCreated runs in order.
 */
abstract class BaseBindingBottomSheetFragment<B: ViewDataBinding>: BaseBottomSheetFragment(), BottomSheetFragmentListener {

    private val viewModel: BaseBindingBottomSheetViewModel by viewModel()
    override val sessionManager: SessionManager by lazy { get<SessionManager>() }
    override val actionViewModel: ActionViewModel by viewModel()
    private var rootView: View? = null
    var binding: B? = null

    /** The binding, under the names some sheets use. */
    val _binding: B? get() = binding
    val actualBinding: B? get() = binding

    /** The sheet's layout settings under the name some sheets give them (the base reads sheetConfig). */
    open val sheetStyle: SheetConfig? get() = null

    override val sheetConfig: SheetConfig? get() = sheetStyle

    /** Whether back presses and outside taps close the sheet (set on the dialog when the view is made). */
    open val cancelable: Boolean get() = true

    /** The sheet's collapsed height setting of the sheets that give one. */
    open val peekHeight: Int get() = 0

    /** The app's shared view model, from the sheet's activity. */
    val appVm: feed.AppViewModel get() = (requireActivity() as app.actions.AuthHost).appViewModel()
    /**
     * Stays true unless shouldReuseView is overridden, so the view is kept across view destruction
     * by default.
     */
    private val reuseView: Boolean = true

    /** The sheet's theme; 0 keeps the dialog fragment's own. */
    open fun getThemeResId(): Int = 0

    /** The state the sheet opens in (a BottomSheetBehavior state). */
    open fun getSheetState(): Int = super.getInitialState()

    override fun getInitialState(): Int = getSheetState()

    override fun getTheme(): Int = getThemeResId().takeIf { it != 0 } ?: super.getTheme()

    open fun shouldReuseView(): Boolean {
        return reuseView
    }

    /**
     * Gets the layout id
     *
     * @return layout id as int
     */
    abstract val layoutId: Int

    /** The sheet's views' setup, once its view exists (after [setupViews]). */
    open fun initViews() {}

    open fun collectFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Lifecycle events are collected from CREATED, while effects below wait for RESUMED
            // and stop when paused.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.lifecycleEventsFlow.collect(::onLifeCycleCollected)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.effects.collect(::handleEffect)
                }
            }
        }
    }

    open fun onLifeCycleCollected(event: Lifecycle.Event) {}

    open fun handleEffect(effect: BaseBindingBottomSheetEffect) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Rebind the previously created view instead of inflating a new one when allowed
        binding = if (shouldReuseView() && rootView != null) {
            // rootView outlives onDestroyView, so a recreated view rebinds the old hierarchy
            // instead of inflating a new one.
            DataBindingUtil.bind(rootView!!)
        } else {
            DataBindingUtil.inflate(inflater, layoutId, container, false)
        }
        Timber.d("onCreateView")
        // Kept for the next onCreateView; binding itself is cleared in onDestroyView.
        rootView = binding!!.root
        // Uses the view lifecycle so bound LiveData stops updating once the view is destroyed.
        binding!!.lifecycleOwner = viewLifecycleOwner
        onBindingCreated(binding!!)
        return binding!!.root
    }

    open fun onBindingCreated(binding: B) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = cancelable
        // The view model is attached first so flows collected afterwards see its state.
        initViewModel(savedInstanceState)
        setupViews()
        initViews()
        setupListeners()
        collectFlows()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only binding is released; rootView is kept for reuse.
        binding = null
    }

    open fun setupViews() {}

    open fun setupListeners() {}

    open fun initViewModel(savedInstanceState: Bundle?) {
        viewModel.start()
        viewModel.sendIntent(ReceiveLifeCycleOwner(viewLifecycleOwner))
    }

    override val screenName: String
        get() = ""

    override val isLoggedIn: Boolean
        get() = sessionManager.isLoggedIn()
}
