package otherprofile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseProfileBinding
import io.ixteto.core.data.model.Profile
import io.ixteto.th.R
import app.ui.ViewBindingAdapters
import ui.videogrid.adapter.ProfileCallback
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
        return HeaderHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val profile = profile ?: return
        val binding = (holder as HeaderHolder).binding
        binding.avatarUrl = profile.thumbnailUrl
        binding.setBlocked(profile.isBlock)
        binding.setFollowed(profile.isFollowing)
        if (profile.isBlock) {
            binding.setNickname("")
            binding.setDescription("")
            binding.setFollowerCount(-1)
            binding.setFollowingCount(-1)
        } else {
            binding.setNickname(profile.nickname)
            binding.setDescription(profile.introduce)
            binding.setFollowerCount(profile.followerCount)
            binding.setFollowingCount(profile.followingCount)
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
