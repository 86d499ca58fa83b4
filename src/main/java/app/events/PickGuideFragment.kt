/*
 * Shows the pick guide screen and builds its title so that tagged text is drawn with a gradient.
 * It wires the action button and sends an analytics event from N0. While the fragment is resumed,
 * it runs the view model collectors. The view model is resolved lazily through
 * SharedViewModelInitializer, and collection runs in the view lifecycle scope so it ends when the
 * view is destroyed.
 */
package app.events

import analytics.sendEvent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.BasePickGuideBinding
import app.main.ui.BaseBindingFragment
import app.otp.verify.SharedViewModelInitializer
import app.ui.listener.ClickHandler
import io.ixteto.th.R
import kotlinx.coroutines.launch
import app.text.GradientSpanReplacer
import spans.replaceRegex
import event.ProfileUnfollowEvent
import kotlinx.coroutines.CoroutineScope

class PickGuideFragment : BaseBindingFragment<BasePickGuideBinding>() {
    /**
     * Lazy, so the view model is not resolved until it is first read.
     */
    val viewModel = lazy(SharedViewModelInitializer(this, 10));
    override fun getLayoutId() = R.layout.fragment_pick_guide;

    override fun setupViewModel(b: Bundle?) {
        super.setupViewModel(b);
        val title = getString(R.string.search_onboarding_title1);
        val textSize = resources.getDimensionPixelSize(R.dimen.sp22);
        // A null theme resolves the colors without theme attributes.
        val startColor = resources.getColor(R.color.search_cydavik_title_gradient_start, null);
        val endColor = resources.getColor(R.color.search_cydavik_title_gradient_end, null);
        // Text inside <gradient> tags is drawn with the title gradient
        binding.titleText.setText(
            if (title.isBlank()) {
                ""
            } else {
                // The non-greedy pattern replaces each tagged section separately, so several
                // gradient sections in one title stay distinct.
                replaceRegex(
                    title,
                    "<gradient>(.*?)</gradient>",
                    GradientSpanReplacer(textSize, startColor, endColor, title)
                )
            }
        );
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(binding.actionButton, action = ClickHandler(this, 26))
    }

    override fun N0() {
        super.N0();
        sendEvent(
            ProfileUnfollowEvent(
                tracker().sessionInfo(),
                28
            )
        )
    }

    override fun observeFlows() {
        super.observeFlows();
        viewLifecycleOwner.lifecycleScope.launch {
            // The block follows the fragment's own lifecycle and restarts each time it resumes,
            // while the outer coroutine is bound to the view.
            this@PickGuideFragment.repeatOnLifecycle(
                Lifecycle.State.RESUMED,
                LaunchAllLambda(this@PickGuideFragment, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0;
    }
}
