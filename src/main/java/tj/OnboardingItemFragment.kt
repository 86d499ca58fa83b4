/*
 * Displays one onboarding page from a lazily loaded OnboardingItem. When the view model is set up,
 * it binds the animation and the title and subtitle text. Each time the page becomes visible, it
 * fades both texts in. A null item leaves the views untouched in both paths.
 */
package tj

import android.os.Bundle
import c2.LazyProvider
import com.bumptech.glide.ViewHelpers
import io.ixteto.th.R
import app.main.ui.BaseBindingFragment
import app.binding.FragmentOnboardingItemBinding
import ow.AnimationLoader
import app.onboarding.model.OnboardingItem

class OnboardingItemFragment : BaseBindingFragment<FragmentOnboardingItemBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_onboarding_item

    /**
     * Computed once, so the repeated item.value reads below reuse the same object.
     */
    val item = lazy(LazyProvider(this, 17))

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)

        (item.value as OnboardingItem?) ?: return

        if (visible) {
            _binding!!.apply {
                ViewHelpers.fadeIn(textTitle, ITEM_ANIMATION_TIME, 0L, 6)
                // Differs from the title call in its third argument, which is ITEM_ANIMATION_TIME
                // instead of 0L, and in the trailing value.
                ViewHelpers.fadeIn(textSubTitle, ITEM_ANIMATION_TIME, ITEM_ANIMATION_TIME, 4)
            }
        }
    }

    override fun setupViewModel(savedInstanceState: Bundle?) {
        super.setupViewModel(savedInstanceState)

        _binding!!.apply {
            (item.value as OnboardingItem?)?.let { AnimationLoader.load(animationView, it.animationRes) }
            (item.value as OnboardingItem?)?.apply {
                textTitle.setText(titleRes)
                textSubTitle.setText(subTitleRes)
            }
        }
    }

    companion object {
        const val ITEM_ANIMATION_TIME = 200L
    }
}
