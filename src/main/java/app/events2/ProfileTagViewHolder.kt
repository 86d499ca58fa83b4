/*
 * Shows a tagged profile row. bind puts the profile's thumbnail, name and nickname into the
 * ProfileHeaderBinding. attachListeners makes taps on actionButton run DispatchLambda with this
 * holder.
 */
package app.events2

import app.dispatch.DispatchLambda
import app.binding.ProfileHeaderBinding
import app.brisano.ProfileTagLambda
import io.ixteto.core.data.model.Profile
import recycler.ListItem
import app.ui.extensions.clicks as click

class ProfileTagViewHolder(
        override val binding: ProfileHeaderBinding,
        val onClickRemoveTag : ProfileTagLambda)
    : BaseTagViewHolder(binding)
{
    var profile: Profile? = null

    override fun bind(item: ListItem) {
        val data = item as LoadingEvents

        // Items that aren't ProfileTagData change nothing, so the earlier bound profile stays on
        // screen.
        when (data) {
            is ProfileTagData -> {
                profile = data.profile
                val profile = profile ?: return
                binding.setThumbnailUrl(profile.thumbnailUrl)
                binding.title = profile.name
                binding.subtitle = profile.nickname
            }
            else -> {}
        }
    }

    override fun attachListeners() {
        binding.actionButton.click { DispatchLambda(this, 2)(it) }
    }
}
