/*
 * Feeds the list on another user's profile screen. Each item's class picks its layout, a
 * BaseProfileBinding gets a ProfileHeaderViewHolder wired to the fragment's listeners, and binding
 * a LinksAction copies its profile into the header. The header ends in one of three states.
 * Blocked users get a blank nickname and -1 counts. Non-public users get counts and a
 * follow-button width that depends on follow state. Public users also get introduce text, a
 * rebuilt row of link views and a fixed button width.
 */
package ui.videogrid.adapter

import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.binding.BaseProfileBinding
import androidx.recyclerview.widget.DiffUtil
import app.diff.ItemDiffCallback
import app.runnable.IntroduceObserver
import app.search.pick2.GridSpacingSpec
import q9.dimenToPx
import app.ui.ViewBindingAdapters
import io.ixteto.th.R
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileFragment
import ui.links.BindingViewHolder
import viewholders.ProfileHeaderViewHolder

class OtherProfileAdapter(callback:OtherProfileFragment,
                          cheatCallback:OtherProfileFragment?
):BaseBindingAdapter() {
    companion object{
        val SPACING_SPEC = GridSpacingSpec(12,0)

        /** The header's items before the profile is loaded: none. */
        fun initialValue(): List<Any> = emptyList()
    }

    override val itemDiffer: DiffUtil.ItemCallback<Any> = ItemDiffCallback(25)
    val listener:OtherProfileListener = callback
    val cheatListener :OtherProfileCheatListener? = cheatCallback
    /**
     * Maps items to layouts by class; any other item class reaches the throw below, so the list
     * may hold only these three kinds.
     */
    override fun layoutFor(position: Int): Int {
        when(getItem(position)){
            is OtherProfileShimmerItem ->{
                return R.layout.item_video_grid_other_profile_shimmer
            }
            is LinksAction -> {
                return  R.layout.item_video_grid_other_profile_header
            }
            is DeleteAllLinksAction-> {
                return R.layout.item_video_grid_other_profile_not_found
            }
        }
        throw NoWhenBranchMatchedException()
    }

    /**
     * The holder kind follows the binding, not the item: header bindings get the listeners, and
     * every other layout gets a plain BindingViewHolder.
     */
    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder {
        return  if(binding is BaseProfileBinding){
            ProfileHeaderViewHolder(binding,listener,cheatListener)
        } else {
            BindingViewHolder(binding)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        val action = getItem(index)
        // Other holder and item pairs are left as inflated, so shimmer and not-found rows need no
        // binding here.
        if(holder is ProfileHeaderViewHolder && action is LinksAction){
           val user = action.profile
            // The profile is stored even when null, so the holder's callbacks see the latest
            // value; a null profile leaves the binding's earlier values in place.
            holder.profile  = user
            if(user!=null){
                holder.binding.apply {
                    nickname = user.name
                    thumbnailUrl = user.thumbnailUrl
                    verified = user.isBlock
                    blocked = user.isPublic
                    following = user.isFollowing
                    private = user.isFollowingRequest
                    bio = user.createToEarnType
                    // In the blocked branch, an empty nickname and -1 counts replace what was just
                    // set, and online and muted are cleared.
                    if(user.isBlock){
                        nickname = ""
                        online = false
                        muted = false
                        followerCount = -1
                        postCount  = -1
                        followingCount = -1
                    } else{
                        if(!user.isPublic){
                            online = false
                            muted = false
                            followerCount = user.feedCount
                            postCount  = user.followerCount
                            followingCount = user.followingCount
                            // The width is profile_button_width when following and
                            // profile_button_max_width otherwise, both converted from dimension
                            // resources to pixels.
                            btnFollow.updateLayoutParams {
                                width = if(user.isFollowing){
                                    dimenToPx(R.dimen.profile_button_width, root.context)
                                } else {
                                    dimenToPx(R.dimen.profile_button_max_width, root.context)
                                }
                            }
                        } else {
                            // online is true when the profile has at least one link.
                            online = user.linkUrl.isNotEmpty()
                            muted = true
                            followerCount = user.feedCount
                            postCount  = user.followerCount
                            followingCount = user.followingCount
                            val introduce = user.introduce
                            // This second assignment replaces muted = true above, so muted ends up
                            // true only for a non-blank introduce.
                            muted  = introduce.isNotBlank()
                            introduceText.bindText(introduce,IntroduceObserver(this,22))
                            val links = user.linkUrl
                                linksLayout.apply {
                                    // Clearing first stops a recycled holder from stacking link
                                    // views; each link gets a new view whose tap goes to
                                    // holder.callback::onShowLink.
                                    removeAllViews()
                                    for( link in links){
                                        addView(
                                        ViewBindingAdapters.createLinkView(context,link,holder.callback::onShowLink))
                                    }

                                }
                            btnFollow.updateLayoutParams {
                                width =  dimenToPx(R.dimen.profile_button_width, root.context)
                            }
                        }
                    }
                }
            }

        }
    }

}
