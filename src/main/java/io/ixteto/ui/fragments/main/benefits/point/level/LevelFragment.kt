/*
 * Shows the level screen: a blurred view with scrolling and pull-to-refresh locked, driven by a
 * LevelViewModel that is started and asked for info. setupViewModel builds the blur, fills fixed
 * text, wires click handlers and a tappable link. setShowBottomBar(false) hides the loading
 * container and unlocks scroll and refresh. Two coroutines from observeFlows collect the model's
 * state. showSnackbar, setupReviewButton and toggleGroupVisibility are public methods for callers
 * outside the class.
 */
package io.ixteto.ui.fragments.main.benefits.point.level

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import lz.f0_2
import bottomsheet.FragmentProvider
import bottomsheet.ViewModelFactory
import com.bumptech.glide.NavigationHelpers
import app.main.ui.BaseBindingFragment
import app.binding.ScrollableBlurBinding
import io.ixteto.ui.customview.setScrollEnabled
import io.ixteto.th.R
import kotlinx.coroutines.launch
import creator.level.ApplyCreatorDialogFragment
import creator.level.CollectWhileCreatedCoroutine
import creator.level.LevelFragmentClickHandler
import creator.level.GetInfo
import creator.level.LevelRepeatOnResume
import creator.level.LevelViewModel
import links.BindableHolder
import movement.LinkClickMovementMethod
import app.ui.outline.ClipOutlineProvider
import app.runnable.LoadErrorPolicy
import app.util2.CoroutineLauncher as SnackbarHelper
import spans.LinkedTexts
import tracking.TrackingAction
import androidx.lifecycle.lifecycleScope

class LevelFragment : BaseBindingFragment<ScrollableBlurBinding>(), BindableHolder {

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the model must first be read on a single
     * thread, as the lifecycle callbacks here do.
     */
    val viewModel: LevelViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactory(this, FragmentProvider(11, this), null, 10)
    )

    var callback: ApplyCreatorDialogFragment? = null

    override fun getLayoutId(): Int = R.layout.fragment_level

    override fun shouldHandleBackPress(): Boolean = false

    override fun shouldRetainOnDestroy(): Boolean = false

    /**
     * Left empty; the clickable views get their own single-click handlers in setupViewModel and
     * setupReviewButton.
     */
    override fun onClick(view: View) {

    }

    override fun onSetupArguments() {
        // start() runs before GetInfo is sent, so the request is issued only after the model is
        // started.
        viewModel.start()
        viewModel.sendIntent(GetInfo.INSTANCE)
    }

    override fun setupViewModel(savedInstanceState: Bundle?) {
        super.setupViewModel(savedInstanceState)

        with(binding!!.blurView) {
            // The outline provider together with clipToOutline keeps the blur inside the view's
            // outline shape.
            clipToOutline = true
            outlineProvider = ClipOutlineProvider(this, 1)

            // Blur the fragment's own root, drawn over its background.
            val config = setupWith(binding!!.root as ViewGroup)
            config.overlay = binding!!.root.background
            config.radius = 15f
            config.setAutoUpdate(false)
        }

        with(binding!!) {
            // Both stay locked until setShowBottomBar(false) turns them back on.
            scrollView.setScrollEnabled(false)
            swipeRefreshLayout.isEnabled = false

            contentBinding.apply {
                // Fixed values: a follower count of "100", and durations passed through the format
                // strings, e.g. format_minutes with "5".
                setFollowerCount("100")
                bindHeader()
                bindFooter()
                setEmail(getString(R.string.format_minutes, "5"))
                setPhone(getString(R.string.format_minutes, "30"))
                setPrivateLives(getString(R.string.format_hours, "10"))
            }

            swipeRefreshLayout.setOnRefreshListener(LoadErrorPolicy(this@LevelFragment, 23))

            // One handler class picks its action by index: 0 to 2 here, and 3 in
            // setupReviewButton.
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(firstTextView, 0L, LevelFragmentClickHandler(this@LevelFragment, 0), 3)
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(secondIcon, 0L, LevelFragmentClickHandler(this@LevelFragment, 1), 3)
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(ivCloseBubble, 0L, LevelFragmentClickHandler(this@LevelFragment, 2), 3)

            // A TextView passes taps to its link spans only when it has a movement method; the tap
            // then reaches onLinkClicked, because this fragment is given to getLinkedText.
            contentBinding.hintTwo.movementMethod = LinkClickMovementMethod()
            contentBinding.hintTwo.text = LinkedTexts.getLinkedText(
                requireContext(),
                getString(R.string.level_cte_official_btn),
                R.color.level_info_clickable_text,
                true,
                this@LevelFragment
            )
        }
    }

    override fun onLinkClicked(link: String?) {
        // Only the "official" link opens the FAQ; any other value, null included, does nothing.
        if (link == "official") {
            NavigationHelpers.openFaq(this, "faq_title_03_004")
        }
    }

    override fun setShowBottomBar(showBottomBar: Boolean) {
        super.setShowBottomBar(showBottomBar)

        // Only false acts: it hides the container, stops the spinner and unlocks scroll and
        // refresh. true does nothing beyond the super call.
        if (!showBottomBar) {
            with(binding!!) {
                (swipeRefreshHandler.container as FrameLayout).visibility = View.GONE
                swipeRefreshLayout.isRefreshing = false
                scrollView.setScrollEnabled(true)
                swipeRefreshLayout.isEnabled = true
            }
        }
    }

    override fun N0() {
        super.N0()
        // After the base call, sends f0_2.trackEvent a TrackingAction built from the shared
        // model's membership.
        f0_2.trackEvent(TrackingAction(sharedViewModel().membership(), 29))
    }

    override fun observeFlows() {
        super.observeFlows()

        // Both coroutines run in the fragment's lifecycleScope and are cancelled when it is
        // destroyed.
        this.lifecycleScope.launch(block = CollectWhileCreatedCoroutine(this, null))
        this.lifecycleScope.launch(block = LevelRepeatOnResume(this, null))
    }

    fun showSnackbar(text: String) {
        val context = requireContext()
        val view = binding!!.root
        // The dp50 dimension is converted to whole pixels by toInt before being passed as the
        // offset.
        SnackbarHelper.showStyledSnackBar(
            context, view, text, resources.getDimension(R.dimen.dp50).toInt(), 0, 1,
            R.style.TextAppearance_SemiBold_17, R.drawable.bg_round_dark_gray_4, false, 136
        )
    }

    fun setupReviewButton() {
        with(binding!!.actionButton) {
            // Not activated, with the review text, and handler index 3 for clicks.
            isActivated = false
            setText(R.string.creator_challenge_review_btn)
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(this, 0L, LevelFragmentClickHandler(this@LevelFragment, 3), 3)
        }
    }

    fun toggleGroupVisibility() {
        val group = binding!!.contentGroup
        // INVISIBLE and GONE both become VISIBLE; VISIBLE becomes GONE.
        group.visibility = if (group.visibility != View.VISIBLE) View.VISIBLE else View.GONE
    }

}
