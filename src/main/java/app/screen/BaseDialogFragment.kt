package app.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.actions.AuthHost
import feed.AppViewModel

/**
 * The base of the popups whose hooks the points popup (PointDialogFragment) overrides: its layout, the window's
 * setup, the data's binding, the listeners and the collectors once the view is made, and N0/G0 as it resumes and
 * pauses. The binding is there from onCreateView to onDestroyView.
 */
abstract class BaseDialogFragment<B : ViewDataBinding> : DialogFragment() {
    private var viewBinding: B? = null
    val binding: B get() = viewBinding!!

    abstract fun layoutId(): Int
    open fun setupWindow(bundle: Bundle?) {}
    open fun bindData() {}
    open fun setupListeners() {}
    open fun observeData() {}
    open fun N0() {}
    open fun G0() {}

    /** The app view model of the host activity: the signed-in user, the points, the to-be-celeb countdown. */
    fun getSessionRepository(): AppViewModel = (requireActivity() as AuthHost).appViewModel()

    fun showLoading(show: Boolean) = (activity as? AuthHost)?.showLoading(show)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupWindow(savedInstanceState)
        bindData()
        setupListeners()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        N0()
    }

    override fun onPause() {
        G0()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
