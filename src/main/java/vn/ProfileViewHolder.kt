/*
 * Holds a profile row in search results: bind stores the profile and fills the header binding with
 * its thumbnail and texts. Clicks on the row go to ClickHandler with the profile action once a
 * profile is stored.
 */
package vn

import app.ui.listener.ClickHandler
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.setOnSingleClickListener
import io.ixteto.core.data.model.Profile
import app.binding.BaseHeaderBinding
import app.search3.ProfileItem
import app.search3.SearchCallback
import app.search3.SearchItem

class ProfileViewHolder(
    val binding: BaseHeaderBinding,
    val callback: SearchCallback,
) : RecyclerView.ViewHolder(binding.root) {

    var profile: Profile? = null

    init {
        binding.root.setOnSingleClickListener {
            // A row that has not been bound yet has no profile, so its clicks are dropped.
            if (profile != null) ClickHandler(this, ClickHandler.ACTION_PROFILE_LAYOUT_CLICK).invoke(it)
        }
    }

    fun bind(item: SearchItem) {
        // Only a ProfileItem is bound, and any other item leaves the row and its stored profile
        // unchanged, so the earlier profile stays clickable.
        when (item) {
            is ProfileItem -> {
                val profile = item.profile
                this.profile = profile
                binding.apply {
                    imageUrl = profile.thumbnailUrl
                    setSubtitle(item.profile.name)
                    setDescription(item.profile.nickname)
                    setTitle(item.profile.createToEarnType)
                }
            }

            else -> {}
        }
    }
}
