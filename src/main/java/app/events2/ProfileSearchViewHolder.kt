/*
 * Shows a profile search row. bind fills the BaseItemBinding with the profile's name, nickname and
 * thumbnail. attachListeners makes a click on the root run DispatchLambda with this holder.
 */
package app.events2

import app.dispatch.DispatchLambda
import app.binding.BaseItemBinding
import app.brisano.ProfileTagLambda
import io.ixteto.core.data.model.Profile
import recycler.ListItem
import app.ui.extensions.clicks as click

class ProfileSearchViewHolder(
        override val binding: BaseItemBinding,
        val onClickSearchItem : ProfileTagLambda)
    : BaseSearchViewHolder(binding)
{
    /**
     * Last bound profile; stays null until a ProfileSearchData is bound.
     */
    var profile: Profile? = null

    override fun bind(item: ListItem) {
        val data = item as NavigationEvents

        // Other NavigationEvents kinds change neither the binding nor profile, so the earlier
        // row's data stays.
        when (data) {
            is ProfileSearchData -> {
                profile = data.profile
                val profile = profile ?: return
                binding.description = profile.name
                binding.subtitle = data.profile.nickname
                binding.setThumbnailUrl(data.profile.thumbnailUrl)
            }
            else -> {}
        }
    }

    override fun attachListeners() {
        binding.root.click { DispatchLambda(this, 3)(it) }
    }
}
