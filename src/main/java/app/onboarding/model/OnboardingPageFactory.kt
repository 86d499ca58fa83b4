/*
 * Supplies the content of one onboarding page by index: a raw resource, a title string and a
 * content string.
 */
package app.onboarding.model

import io.ixteto.th.R

/**
 * Implements () -> OnboardingItem, so a page can be passed wherever a supplier is expected.
 */
class OnboardingPageFactory(private val pageIndex: Int) : () -> OnboardingItem {
    override fun invoke(): OnboardingItem {
        // Index 0 gives page one and index 1 gives page two. Every other index, including 2 and
        // negative values, gives page three.
        return when (pageIndex) {
            0 -> OnboardingItem(
                R.raw.onboarding1,
                R.string.real_time_onboarding_1_title,
                R.string.real_time_onboarding_1_content
            )
            1 -> OnboardingItem(
                R.raw.onboarding2_stamp,
                R.string.real_time_onboarding_2_title,
                R.string.real_time_onboarding_2_content
            )
            else -> OnboardingItem(
                R.raw.onboarding3,
                R.string.real_time_onboarding_3_title,
                R.string.real_time_onboarding_3_content
            )
        }
    }

    /**
     * The three page suppliers, indices 0 to 2.
     */
    companion object {
        val FIRST_PAGE = OnboardingPageFactory(0)
        val SECOND_PAGE = OnboardingPageFactory(1)
        val THIRD_PAGE = OnboardingPageFactory(2)
    }
}
