/*
 * Base full-screen modal dialog fragment that keeps its binding once inflated and calls its
 * subclass hooks in order: initArguments in onCreate, setupBinding in onCreateView, then
 * initViews, initListeners and initObservers. Its root view takes focus in onResume, so the
 * BackKeyListener set in onViewCreated receives key events, and that listener is removed when the
 * view is destroyed. onCreateDialog makes a window-filling dialog whose outside-touch cancel comes
 * from isCancelableOnTouchOutside.
 */
package app.editor.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.NonNull
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.injection.BackKeyListener
import io.ixteto.th.R

/**
 * Base modal dialog
 */
abstract class BaseDialogFragment<B : ViewDataBinding> : DialogFragment() {

    companion object {
        const val DEFAULT_ANIMATION = 0
    }

    protected val windowAnimation = R.style.Animation_Keep
    /**
     * This is the default behind isCancelableOnTouchOutside; subclasses change the result by
     * overriding that property.
     */
    protected val cancelableOnTouchOutside = true
    var binding: B? = null

    /**
     * Mode 1 yields the host VeBaseActivity's view model and mode 0 below yields a non-cancelable
     * dialog; each is built on first read.
     */
    private val dialogLazy by lazy(
        DialogLazyInit(this, 1)
    )

    private val loadingDialog by lazy(
        DialogLazyInit(this, 0)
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

        // binding is not cleared in onDestroyView, so a re-created view reuses the earlier binding
        // and its root.
        binding = (binding ?: DataBindingUtil.inflate(
            inflater, getLayoutId(), container, false
        ))
        setupBinding(binding!!)

        return (binding as ViewDataBinding).root
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        view?.setOnKeyListener(null)
    }

    @CallSuper
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Lets the root hold focus so its key listener can receive keys; onResume requests that
        // focus.
        view.isFocusableInTouchMode = true
        view.setOnKeyListener(BackKeyListener(this, 1))

        initViews()
        initListeners()
        initObservers()
    }

    final override fun onResume() {
        super.onResume()
        view?.requestFocus()
    }

    @NonNull
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.VideoEditorDialog)
        // Reads the open property, so an override is in force when the dialog is created.
        dialog.setCanceledOnTouchOutside(isCancelableOnTouchOutside)

        dialog.window?.apply {
            setWindowAnimations(windowAnimation)
            decorView.setPadding(0, 0, 0, 0)
            // Fills the whole window, with the decor view's padding removed above.
            val layoutParams = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            attributes = layoutParams
            setGravity(Gravity.CENTER)
        }

        return dialog
    }

    /**
     * Initialize view model and its observers
     */
    @CallSuper
    open fun initObservers() {
        // NOP
    }

    /**
     * Initialize fragment's arguments
     */
    @CallSuper
    open fun initArguments() {
        // NOP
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
     * Setup [ViewDataBinding] binding variables
     */
    @CallSuper
    open fun setupBinding(binding: B) {
        // NOP
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    open val isCancelableOnTouchOutside: Boolean
        get() = cancelableOnTouchOutside

    /**
     * Used to handle hide dialog action
     */
    open fun hideDialog() {
        dismiss()
    }
}
