/*
 * Shows a centred, full-width dialog on a transparent background. Its points, loading state, celeb
 * info and event dialogs are driven by collectors that observeData starts while the fragment is
 * resumed. The view model is resolved lazily through Koin. The current point animator lives here
 * so the balance collector and G0 share it. Each button dismisses the dialog, and some also open
 * the wallet screen or the main navigation.
 */
package app.stats

import app.view.effects.ActionDispatcher
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.graphics.drawable.toDrawable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.binding.LoadingButtonBaseBinding
import com.bumptech.glide.NavigationHelpers
import com.bumptech.glide.ViewHelpers
import app.analytics3.SocialEvent
import io.ixteto.th.R
import io.ixteto.ui.fragments.wallet.WalletActivity
import kotlinx.coroutines.launch
import lz.f0_2
import org.koin.android.ext.android.getKoinScope
import app.screen.BaseDialogFragment as BaseBindingFragment
import org.koin.androidx.viewmodel.resolveViewModel

class PointDialogFragment : BaseBindingFragment<LoadingButtonBaseBinding>() {

    companion object {
        const val DEFAULT_ARG=0
    }

    override fun N0() {
        super.N0()
        // Logs an event with the current user id and the balances value, taking its empty form
        // when the value is null.
        f0_2.trackEvent(SocialEvent(getSessionRepository().currentUserId(), getSessionRepository().balances.value.orEmpty(), 22))
    }

    override fun observeData() {
        // lifecycleScope belongs to the fragment, and collectResumed restarts the collectors each
        // time it resumes.
        lifecycleScope.launch {
            collectResumed(this@PointDialogFragment)
        }
    }

    override fun layoutId(): Int = R.layout.dialog_point_popup

    override fun setupWindow(bundle: Bundle?) {
        dialog?.window?.apply {
            setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
            setLayout(MATCH_PARENT, WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun bindData() {
        binding.setShowCelebInfo(getSessionRepository().isToBeCeleb())
        // Gives data-binding expressions the view's lifecycle, so lifecycle-aware values they
        // observe stop with the view.
        binding.lifecycleOwner = viewLifecycleOwner
    }
    override fun setupListeners() {
        ViewHelpers.setOnSingleClickListener(binding.submitButton, 0L, { dismiss() }, 3)
        ViewHelpers.setOnSingleClickListener(binding.dividerTop, 0L, {
            dismiss()

            Intent(requireContext(), WalletActivity::class.java).apply {
                ActionDispatcher.CANCEL_ACTION(this)
                ActionDispatcher.SHOW_ACTION(this)
                startActivityForResult(this, -1, null)
            }
        }, 3)
        ViewHelpers.setOnSingleClickListener(binding.dividerBottom, 0L, {
            NavigationHelpers.openMain(this, 30, 2)
            dismiss()
        }, 3)
    }
    /**
     * Resolved once on first access, using this fragment's own view model store and its Koin
     * scope.
     */
    val viewModel: WteViewModel by lazy {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val viewModelStore = ownerProducer().viewModelStore
        val extras = defaultViewModelCreationExtras
        resolveViewModel(WteViewModel::class, viewModelStore, null, extras, null, this.getKoinScope(), null) as WteViewModel
    }

    var animator: ValueAnimator? = null

    override fun G0() {
        // Cancels any running point animation before the base G0 runs, so no animation keeps
        // updating the views.
        animator?.cancel()
        super.G0()
    }
}
