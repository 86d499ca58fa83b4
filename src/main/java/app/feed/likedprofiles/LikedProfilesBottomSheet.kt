/*
 * Bottom sheet that lists the profiles behind a feed's likes. It reads the feed id, play and like
 * counts and a like flag from its arguments, shows the counts and an empty-state message, and puts
 * a concatenated adapter on the list. Only then does it start the view model and ask it to load
 * the profiles. Flow collection is bound to the view lifecycle, and each adapter is built lazily
 * by a provider on first use.
 */
package app.feed.likedprofiles

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.diff.ProfileLoadingAdapter
import app.loadmore.ScrollPageTrigger
import app.talderio.TaldeRioAdapter as ProfileFeedHolder
import app.binding.ProfileListBinding
import bottomsheet.BaseBindingBottomSheetFragment
import bottomsheet.SheetConfig
import bundle.value
import io.ixteto.th.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class LikedProfilesBottomSheet : BaseBindingBottomSheetFragment<ProfileListBinding>() {
    override val sheetConfig = SheetConfig()
    override val layoutId: Int
        get() = R.layout.bottom_sheet_feed_liked_profiles
    @get:JvmName("viewModelValue")
    private val viewModel: LikedProfilesViewModel by viewModel()
    private val spanCount = 4
    override fun getInitialState(): Int = spanCount
    /**
     * Missing arguments fall back to these defaults. For example, with no counts passed, play
     * count 1 and like count 0 pick the empty-list title, not the no-views message.
     */
    val feedId: Int by value("FeedLikedProfilesBottomSheet_FeedId") { -1 }
    private val playCount: Int by value("FeedLikedProfilesBottomSheet_PlayCount") { 1 }
    private val likeCount: Int by value("FeedLikedProfilesBottomSheet_LikeCount") { 0 }
    val isLike: Boolean by value("FeedLikedProfilesBottomSheet_IsLike") { false }

    fun getViewModel(): LikedProfilesViewModel = viewModel

    /** The likers, their paging trigger and the loading footer below them. */
    val feedAdapter by lazy { ProfileListProvider(this, 0).invoke() as ProfileFeedHolder }
    val pageTrigger by lazy { ProfileListProvider(this, 1).invoke() as ScrollPageTrigger }

    override fun shouldReuseView(): Boolean {
        return false
    }

    override fun initViewModel(savedInstanceState: Bundle?) {
        super.initViewModel(savedInstanceState)

        view?.parent?.let {
            (it as? View)?.setBackgroundColor(Color.TRANSPARENT)

        }

        // binding!! throws if the binding has not been inflated, so this must run after the view
        // exists.
        with(binding!!) {
            // setup view
            tvPlayCount.text = getString(
                R.string.view_like_list_number_of_views,
                "%,d".format(playCount).replace(".", ",")
            )
            tvLikeCount.text =
                getString(R.string.level_conditions_likes, "%,d".format(likeCount).replace(".", ","))
            totalLikeCount = likeCount

            // Neither branch runs when there are likes, so the empty text then keeps the value set
            // in the layout.
            if (playCount == 0 && likeCount == 0) {
                tvEmpty.text = getString(R.string.likelist_no_views_no_like_content)
            } else if (likeCount == 0) {
                tvEmpty.text = getString(R.string.liked_user_list_emtpy_title)
            }

            val linearLayoutManager = rvProfiles.layoutManager as LinearLayoutManager
            // With no item animator, whole-list re-emits such as follow flag updates redraw rows
            // without change animations.
            rvProfiles.itemAnimator = null
            rvProfiles.adapter = profileAdapter

        }


    }


    override fun collectFlows() {
        super.collectFlows()
        // The collector runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = LifecycleStateCollector(this))
    }

    override fun setupListeners() {
        // The view model is started before the load request is sent. With no feed id argument, the
        // request carries -1.
        viewModel.start()
        viewModel.onInit(LoadLikedProfiles(feedId, isLike))
    }

    val profileAdapter by lazy {
        ProfileListProvider(this, 2).invoke() as ConcatAdapter
    }
    val footerAdapter by lazy {
        DefaultValueProvider.FOOTER_ADAPTER.invoke() as ProfileLoadingAdapter


    }
}
