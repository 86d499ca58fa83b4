package ui.chat.holder

import app.chat.send.BaseViewHolder
import recycler.ListItem
import app.chat.send.HeaderInfoData
import com.bumptech.glide.ViewHelpers
import app.binding.ProfileBase
import io.ixteto.th.R
import util.StringUtils

class ProfileViewHolder(
    override val binding: ProfileBase,
    val onViewProfile: (profileId: Int) -> Unit
) : BaseViewHolder(binding) {

    /**
     * Null until the first bind with a HeaderInfoData; click handlers read it at click time, so they
     * follow rebinding.
     */
    var profileItem: HeaderInfoData? = null

    override fun attachListeners() {
        // The avatar and name use U while the button uses V; each passes its own kind so the cast
        // in ProfileClickAction matches the view.
        ViewHelpers.setOnSingleClickListener(binding.avatarView, 0L, ProfileClickAction(this, 0), 3)
        ViewHelpers.setOnSingleClickListener(binding.nameText, 0L, ProfileClickAction(this, 1), 3)
        ViewHelpers.setOnSingleClickListener(binding.btnViewProfile, 0L, ProfileClickAction(this, 2), 3)
    }

    /**
     * Items that are not a HeaderInfoData are ignored and leave the previous item and bindings in
     * place.
     */
    override fun bind(item: ListItem) {
        (item as? HeaderInfoData)?.let {
            val profileItem = it
            this.profileItem = profileItem
            val followerCount = StringUtils.formatCount(profileItem.profile.followerCount)
            binding.setAvatarUrl(profileItem.profile.thumbnailUrl)
            binding.setFootnote(profileItem.profile.nickname)
            binding.setSubtitle(profileItem.profile.name)
            binding.setEditable(profileItem.editable)
            // Joins the formatted follower count and the feed count with " • ", so both strings
            // come from resources but the separator does not.
            binding.setDisplayName(
                getContext().getString(
                    R.string.n_followers,
                    followerCount
                ) + " • " + getContext().getString(
                    R.string.n_feed_title,
                    profileItem.profile.feedCount.toString()
                )
            )
        }
    }
}
