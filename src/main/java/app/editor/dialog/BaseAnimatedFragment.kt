/*
 * Base fragment that inflates or rebinds a data-binding layout and calls its subclass hooks in a
 * fixed order: initArguments in onCreate, setupBinding in onCreateView, then initViews,
 * initListeners and initObservers in onViewCreated. onCreate, onCreateView, onViewCreated and
 * onCreateAnimation are final, so subclasses customize only through the hooks and getLayoutId.
 * Enter and exit animations get a state listener. The base onResume and onPause hide a lazily
 * built progress dialog.
 */
package app.editor.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.c0_2

abstract class BaseAnimatedFragment<B : ViewDataBinding> : Fragment() {

    companion object {
        const val DEFAULT_ANIMATION = 0
    }

    private var rootView: View? = null

    var binding: B? = null

    /**
     * Built on first read through AnimatedDialogLazyInit mode 0; setProgressVisible casts it to
     * AlertDialog.
     */
    protected val progressDialog by lazy(
        AnimatedDialogLazyInit(this, 0)
    )

    /**
     * Mode 1 returns the host VeBaseActivity's view model, so fragments of one activity share it;
     * subclasses may override this property.
     */
    open val viewModel: Any by lazy(
        AnimatedDialogLazyInit(this, 1)
    )

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArguments()
    }

    final override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Any failure while loading nextAnim or attaching the listener goes to onAnimationError
        // and yields null, which leaves the transition without a custom animation.
        return runCatching {
            val animation = AnimationUtils.loadAnimation(
                requireActivity(),
                nextAnim
            )
            val animationListener = AnimationStateListener(enter, this)
            animation.setAnimationListener(animationListener)
            animation
        }.onFailure {
            onAnimationError()
        }.getOrNull()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // rootView outlives onDestroyView, so a re-created view binds to the old root instead of
        // inflating getLayoutId() again.
        binding = if (rootView != null) {
            DataBindingUtil.bind(rootView!!)
        } else {
            DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        }

        rootView = (binding as ViewDataBinding).root
        setupBinding(binding!!)

        return (binding as ViewDataBinding).root
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is released; rootView stays for the rebind in onCreateView.
        binding = null
    }

    @CallSuper
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(
            (binding as ViewDataBinding).root,
            c0_2(this, 7)
        )
        initViews()
        initListeners()
        initObservers()
    }

    override fun onResume() {
        // Reading progressDialog here builds it on the first resume, even if it is never shown.
        setProgressVisible(false)
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        setProgressVisible(false)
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

    /**
     * Initialize view model and its observers
     */
    @CallSuper
    open fun initObservers() {
        // NOP
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Used to handle animation errors
     */
    protected open fun onAnimationError() {
        // NOP
    }

    fun setProgressVisible(isVisible: Boolean) {
        if (isVisible) {
            (progressDialog as AlertDialog).show()
            return
        }
        (progressDialog as AlertDialog).dismiss()
    }
}
