/*
 * Turns item suppliers into onboarding pages, giving each page's fragment its item's animation,
 * title and subtitle resource ids as arguments.
 */
package pe

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.onboarding.model.OnboardingItem
import tj.OnboardingItemFragment

/**
 * The onboarding sheet's pages: one OnboardingItemFragment per item, which gets its item's three
 * resource ids as arguments.
 */
class PagerFragmentAdapter(
    fragment: Fragment,
    val items: List<() -> OnboardingItem>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        // The supplier is called only here, so an item is built each time its page's fragment is
        // created, not when the adapter is.
        val item = items[position]()
        return OnboardingItemFragment().apply {
            arguments = bundleOf(
                ARG_ANIMATION to item.animationRes,
                ARG_TITLE to item.titleRes,
                ARG_SUBTITLE to item.subTitleRes,
            )
        }
    }

    companion object {
        const val ARG_ANIMATION = "animationRes"
        const val ARG_TITLE = "titleRes"
        const val ARG_SUBTITLE = "subTitleRes"
    }
}
