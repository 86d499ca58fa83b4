package app.ui2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
/* Left out with the pages below.
import app.profile.delete.DeleteProfileFragment
import app.profile.delete.DeleteProfileResultFragment
import app.profile.delete.DeleteSelectFragment
*/
import fragmentfactory.ArFragmentConstants
import tj.AnalyticsKey
import app.events.PickGuideFragment
import app.events.ValbeTorFragment

/**
 * Adapter for pagerView
 */
class OnboardingPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle, factories: List<*>) :
    FragmentStateAdapter(fm, lifecycle) {

    /**
     * Copy of the given list, so later changes to that list do not change the page count.
     */
    private val items = ArrayList<Any?>(factories)

    /**
     * Pages are owned by the host's child fragment manager and follow the host's lifecycle.
     */
    constructor(host: Fragment, factories: List<*>) : this(
        host.childFragmentManager,
        host.lifecycle,
        factories
    )

    /** A pager owned by [context]'s activity, with no pages yet (the delete screen's). */
    constructor(context: android.content.Context) : this(
        (context as androidx.fragment.app.FragmentActivity).supportFragmentManager,
        context.lifecycle,
        emptyList<Any>()
    )

    override fun getItemCount() = items.size

    /**
     * Prefetch and the view cache are turned off so pages near the current one are not created
     * ahead or kept bound.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager?.isItemPrefetchEnabled = false
        recyclerView.setItemViewCacheSize(0)
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun createFragment(position: Int): Fragment {
        // A page factory (the delete screen's OnTabPagerConfig) builds its page itself.
        (items[position] as? Function0<*>)?.let { return it() as Fragment }
        // Every element must be an AnalyticsKey; anything else, null included, throws
        // ClassCastException here.
        val item = items[position] as AnalyticsKey
        return when (item) {
            /* Left out: the onboarding pages (ArFragmentConstants.createPageFragment) and the delete-account
               pages, which no caller of this adapter hands it (their fragments are not in the tree).
            // NOTIFY_PAGE and COMPLETE_ONBOARDING_PAGE both get the same "PAGE_DUMMY" page.
            AnalyticsKey.NOTIFY_PAGE ->
                ArFragmentConstants.createPageFragment("PAGE_DUMMY")
            AnalyticsKey.SELECT_CATEGORY_PAGE ->
                ArFragmentConstants.createPageFragment("PAGE_1")
            AnalyticsKey.CREATE_NICKNAME_PAGE ->
                ArFragmentConstants.createPageFragment("PAGE_2")
            AnalyticsKey.PIC_AVATAR_PAGE ->
                ArFragmentConstants.createPageFragment("PAGE_3")
            AnalyticsKey.COMPLETE_ONBOARDING_PAGE ->
                ArFragmentConstants.createPageFragment("PAGE_DUMMY")

            //For DeleteConditionPage
            AnalyticsKey.DELETE_CONDITION_PAGE ->
                DeleteProfileFragment()
            AnalyticsKey.DELETE_SELECTION_PAGE ->
                DeleteSelectFragment()
            AnalyticsKey.PROFILE_DELETED_PAGE ->
                DeleteProfileResultFragment()
            */
            AnalyticsKey.PICK_GUIDE ->
                PickGuideFragment()
            AnalyticsKey.PICK_HISTORY ->
                ValbeTorFragment()
            AnalyticsKey.PICK_STICKER ->
                ArFragmentConstants.createMediaFragment("STICKER")
            AnalyticsKey.PICK_GIF ->
                ArFragmentConstants.createMediaFragment("GIF")
            else -> {
                ArFragmentConstants.createMediaFragment("EMOJI")
            }
        }
    }
}
