package otherprofile

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.avatar.BlurAvatarDialog
import app.binding.BaseProfileBinding
import app.feed.action.DeleteFollowRequest
import app.feed.action.FeedAction
import app.feed.action.RequestFollowProfile
import app.feed.action.UnFollowProfile
import app.helpers.LazyValues
import com.bumptech.glide.NavigationHelpers
import com.bumptech.glide.ViewHelpers
import io.ixteto.core.data.model.Profile
import io.ixteto.th.R
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileFragment
import app.ui.ViewBindingAdapters
import ui.videogrid.adapter.ProfileCallback
import viewholders.DescriptionToggleListener
import viewholders.LinkOpener

/**
 * The other profile screen's header row: none until the profile is loaded, then one row showing
 * it. A blocked profile shows no name and no counts (-1), as the profile grid's header does; a public
 * one its links.
 */
class OtherProfileHeaderAdapter(val callback: Any) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var profile: Profile? = null

    fun bind(profile: Profile) {
        val shown = this.profile != null
        this.profile = profile
        if (shown) notifyItemChanged(0) else notifyItemInserted(0)
    }

    override fun getItemCount(): Int = if (profile == null) 0 else 1

    /** The header's rows: the loaded profile, if any. */
    fun outerItems(): List<Profile> = listOfNotNull(profile)

    /** Shows [items] as the header's rows again (after a failed load, the profile it had). */
    fun postOuter(items: List<Profile>) {
        items.lastOrNull()?.let(::bind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<BaseProfileBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_video_grid_other_profile_header,
            parent,
            false,
        )
        // The header's buttons, as the profile header's holder sets them: follow (a public profile is followed or
        // unfollowed; a private one is asked, its pending request withdrawn; a guest logs in first, as on the feed
        // item), message (the conversation with the user), and the third, shown on a blocked profile, unblocks it.
        val fragment = callback as OtherProfileFragment
        ViewHelpers.setOnSingleClickListener(binding.followButton, 0L, {
            profile?.let { NavigationHelpers.runIfLoggedIn(fragment) {
                fragment.viewModel.dispatch(
                    when {
                        it.isFollowing -> UnFollowProfile(it.id, it.isPublic)
                        it.isFollowingRequest -> DeleteFollowRequest(it.id, it.isPublic)
                        else -> RequestFollowProfile(it.id, it.isPublic)
                    },
                )
            } }
        }, 3)
        ViewHelpers.setOnSingleClickListener(binding.messageButton, 0L, {
            profile?.let { NavigationHelpers.runIfLoggedIn(fragment) { fragment.startActivity(Intent(fragment.requireContext(), ChatDetailActivity::class.java).putExtra("profileId", it.id)) } }
        }, 3)
        ViewHelpers.setOnSingleClickListener(binding.moreButton, 0L, { fragment.viewModel.dispatch(FeedAction.Block) }, 3)
        // The counts open the user's follower or following list (a public or followed profile, a count other than 0);
        // the avatar, when it has a picture, its preview.
        ViewHelpers.setOnSingleClickListener(binding.followersView, 0L, { profile?.takeIf { (it.isPublic || it.isFollowing) && it.followerCount != 0 }?.let { LazyValues.openEdit(fragment, it.id, it.nickname, false) } }, 3)
        ViewHelpers.setOnSingleClickListener(binding.followingView, 0L, { profile?.takeIf { (it.isPublic || it.isFollowing) && it.followingCount != 0 }?.let { LazyValues.openEdit(fragment, it.id, it.nickname, true) } }, 3)
        ViewHelpers.setOnSingleClickListener(binding.avatarView, 0L, { profile?.thumbnailUrl?.takeIf { it.isNotBlank() }?.let { BlurAvatarDialog().apply { avatarDrawable = binding.avatarView.drawable; avatarUrl = it }.show(fragment.childFragmentManager, "PreviewAvatarDialog") } }, 3)
        // A long introduction shows its first lines; its label (more/less, DescriptionToggleListener) expands or collapses it.
        binding.bioView.expandListener = DescriptionToggleListener(binding, 0)
        ViewHelpers.setOnSingleClickListener(binding.tvToggle, 0L, { binding.bioView.toggle() }, 3)
        return HeaderHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val profile = profile ?: return
        val binding = (holder as HeaderHolder).binding
        binding.avatarUrl = profile.thumbnailUrl
        // The binding's names for the buttons' states: verified (blocked) shows the unblock button in place of
        // follow, blocked (public) or following shows message, private (a pending request) words the follow button.
        binding.setVerified(profile.isBlock)
        binding.setBlocked(profile.isPublic)
        binding.setFollowing(profile.isFollowing)
        binding.setPrivate(profile.isFollowingRequest)
        // The introduction shows (muted) when there is one.
        binding.setMuted(!profile.isBlock && profile.introduce.isNotBlank())
        if (profile.isBlock) {
            binding.setNickname("")
            binding.setBio("")
            binding.setFollowerCount(-1)
            binding.setFollowingCount(-1)
            binding.setPostCount(-1)
        } else {
            binding.setNickname(profile.nickname)
            binding.setBio(profile.introduce)
            binding.setFollowerCount(profile.followerCount)
            binding.setFollowingCount(profile.followingCount)
            binding.setPostCount(profile.feedCount)
        }
        // A public profile's links, each opened by a tap (LinkOpener); a recycled row drops the last profile's.
        binding.linksLayout.removeAllViews()
        if (profile.isPublic && !profile.isBlock) {
            for (link in profile.linkUrl) {
                binding.linksLayout.addView(ViewBindingAdapters.createLinkView(binding.root.context, link, LinkOpener(callback as ProfileCallback)))
            }
        }
        binding.executePendingBindings()
    }

    class HeaderHolder(val binding: BaseProfileBinding) : RecyclerView.ViewHolder(binding.root)
}
