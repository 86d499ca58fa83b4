package c2

import app.onboarding.model.OnboardingItem
import app.onboarding.model.OnboardingPageFactory
import pe.PagerFragmentAdapter
import tj.OnboardingBottomSheet
import tj.OnboardingItemFragment

/**
 * The onboarding screens' lazy values, by kind: 16 the sheet's looping page adapter, 17 an item
 * page's item, read from its arguments (null without them).
 */
class LazyProvider(private val target: Any, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // Five pages for three items: the third item again before the first and the first again
        // after the third, so PageChangeListener can jump from either copy to the real page.
        16 -> PagerFragmentAdapter(
            target as OnboardingBottomSheet,
            listOf(
                OnboardingPageFactory.THIRD_PAGE,
                OnboardingPageFactory.FIRST_PAGE,
                OnboardingPageFactory.SECOND_PAGE,
                OnboardingPageFactory.THIRD_PAGE,
                OnboardingPageFactory.FIRST_PAGE,
            ),
        )

        17 -> (target as OnboardingItemFragment).arguments?.let {
            OnboardingItem(
                it.getInt(PagerFragmentAdapter.ARG_ANIMATION),
                it.getInt(PagerFragmentAdapter.ARG_TITLE),
                it.getInt(PagerFragmentAdapter.ARG_SUBTITLE),
            )
        }

        else -> throw IllegalArgumentException("No lazy value of kind $kind")
    }
}
