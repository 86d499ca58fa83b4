package app.feed.likedprofiles

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProfileListBinding
import bottomsheet.BaseBindingBottomSheetFragment
import bottomsheet.SheetConfig
import bundle.value
import io.ixteto.th.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bottom sheet listing profiles that liked a feed, with play and like totals above the list.
 */
class LikedProfilesBottomSheet : BaseBindingBottomSheetFragment<ProfileListBinding>() {
    override val sheetConfig = SheetConfig()
    override val layoutId: Int
        get() = R.layout.bottom_sheet_feed_liked_profiles
    private val viewModel: LikedProfilesViewModel by viewModel()
    private val spanCount = 4
    override fun getInitialState(): Int = spanCount
    /**
     * Each argument falls back to its default when the bundle lacks the key; feedId uses -1.
     */
    private val feedId: Int by value("FeedLikedProfilesBottomSheet_FeedId") { -1 }
    private val playCount: Int by value("FeedLikedProfilesBottomSheet_PlayCount") { 1 }
    private val likeCount: Int by value("FeedLikedProfilesBottomSheet_LikeCount") { 0 }
    private val isLike: Boolean by value("FeedLikedProfilesBottomSheet_IsLike") { false }
    override fun shouldReuseView(): Boolean {
        return false
    }

    override fun initViewModel(savedInstanceState: Bundle?) {
        super.initViewModel(savedInstanceState)

        // Clears the sheet container's background so only the sheet's own layout shows.
        view?.parent?.let {
            (it as? View)?.setBackgroundColor(Color.TRANSPARENT)

        }

        with(binding) {
            // setup view
            tvPlayCount.text = getString(
                R.string.view_like_list_number_of_views,
                "%,d".format(playCount).replace(".", ",")
            )
            tvLikeCount.text =
                getString(R.string.level_conditions_likes, "%,d".format(likeCount).replace(".", ","))
            totalLikeCount = likeCount

            // No plays and no likes gets its own empty text; likes alone at zero gets the other;
            // otherwise the empty text is left as set in the layout.
            if (playCount == 0 && likeCount == 0) {
                tvEmpty.text = getString(R.string.likelist_no_views_no_like_content)
            } else if (likeCount == 0) {
                tvEmpty.text = getString(R.string.liked_user_list_emtpy_title)
            }

            // The cast throws if the layout gives the list a layout manager of another type.
            val linearLayoutManager = rvProfiles.layoutManager as LinearLayoutManager
            // Removing the animator avoids change animations when the whole list is re-emitted.
            rvProfiles.itemAnimator = null
            rvProfiles.adapter = profileAdapter
            rvProfiles.addItemDecoration(LikedProfilesItemDecoration(this@LikedProfilesBottomSheet))

        }


    }


    override fun collectFlows() {
        super.collectFlows()
        lifecycleScope.launch {

        }
    }

    val headerAdapter by lazy {
        ProfileListHeaderAdapter()
    }


    val itemDecoration by lazy {
        LikeListDecoration()
    }

    /**
     * Loading starts here, so the view model is asked for data once listeners are set up.
     */
    override fun setupListeners() {
        viewModel.load()
    }

    val profileAdapter by lazy {
        ProfileListAdapter()
    }
    val footerAdapter by lazy {
        ProfileListFooterAdapter()


    }
}
