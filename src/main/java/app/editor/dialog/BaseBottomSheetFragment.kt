/*
 * Base modal bottom sheet that builds or rebinds a data-binding layout and calls its subclass
 * hooks in order: initArguments, setupBinding, initViews, initListeners, initObservers.
 * onCreateDialog opens the sheet expanded with a fixed theme. isCancelableByDefault decides
 * together the cancel, outside-touch and back-key behavior. A loading dialog and the host
 * activity's view model come lazily from BottomSheetLazyInit.
 */
package app.editor.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.keys.BottomSheetKeyListener
import ar.ArBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.ixteto.th.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base modal bottom sheet dialog
 */
abstract class BaseBottomSheetFragment<B : ViewDataBinding> : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_THEME = 0
    }

    private var rootView: View? = null
    /**
     * Backing field, null outside the view's lifetime; reading binding then throws.
     */
    var _binding: B? = null
    /** The sheet's binding, from onCreateView to onDestroyView (its subclasses read it as set). */
    val binding: B
        get() = _binding!!
    open val viewModel: Any by lazy(
        BottomSheetLazyInit(this, 1)
    )

    /**
     * Mode 0 of BottomSheetLazyInit, a non-cancelable dialog; setLoadingVisible casts it to
     * AlertDialog.
     */
    protected val loadingDialog by lazy(
        BottomSheetLazyInit(this, 0)
    )

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArguments()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = if (rootView != null) {
            DataBindingUtil.bind(rootView!!)
        } else {
            DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        }

        // Keeps the root for rebinding after onDestroyView, and the next line ties the binding's
        // observers to the view's lifecycle.
        rootView = (binding as ViewDataBinding).root
        (binding as ViewDataBinding).lifecycleOwner = viewLifecycleOwner
        setupBinding(binding!!)

        return (binding as ViewDataBinding).root
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // From here the binding getter throws until onCreateView runs again.
        _binding = null
    }

    @CallSuper
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        initListeners()
        initObservers()
    }

    override fun onResume() {
        // Reading loadingDialog here builds it on the first resume; hide keeps it for reuse,
        // unlike dismiss.
        setLoadingVisible(false)
        super.onResume()
    }

    override fun onPause() {
        setLoadingVisible(false)
        super.onPause()
    }

    final override fun getTheme(): Int {
        return R.style.VideoEditor_BottomSheetDialog_Theme
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme is the value from getTheme, which subclasses cannot change.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setCancelable(isCancelableByDefault())
        dialog.setCanceledOnTouchOutside(isCancelableByDefault())
        dialog.setOnKeyListener(BottomSheetKeyListener(this, 1))
        // Opens fully expanded instead of at the peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    /**
     * Initialize views component
     */
    @CallSuper
    open fun initViews() {
        // NOP
    }

    /**
     * Setup listeners for views
     */
    @CallSuper
    open fun initListeners() {
        // NOP
    }

    /**
     * Set [ViewDataBinding] binding variables
     */
    @CallSuper
    open fun setupBinding(binding: B) {
        // NOP
    }

    /**
     * Initialize fragment's arguments
     */
    @CallSuper
    open fun initArguments() {
        // NOP
    }

    open val isFullscreen: Boolean
        get() = false

    /**
     * Whether or not dialog should be cancelable, also on touch outside, by default
     */
    open fun isCancelableByDefault(): Boolean {
        // Only ArBottomSheetFragment instances return true; any other sheet stays open on outside
        // touches and cancel unless it overrides this.
        return this is ArBottomSheetFragment
    }

    /** The back key on the sheet (BottomSheetKeyListener): a cancelable sheet closes. True when the key is used. */
    open fun handleBackPressed(): Boolean {
        // Returns true either way, so on a non-cancelable sheet the back key is consumed and the
        // sheet stays open.
        if (isCancelableByDefault()) dismiss()
        return true
    }

    /**
     * Initialize view model and its observers
     */
    @CallSuper
    open fun initObservers() {
        // NOP
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    private fun setLoadingVisible(isVisible: Boolean) {
        // true shows the dialog; false hides it without dismissing, so the same window can be
        // shown again.
        if (isVisible) {
            (loadingDialog as AlertDialog).show()
            return
        }
        (loadingDialog as AlertDialog).hide()
    }
}
