/*
 * Binds one Profile into a profile header row and routes its clicks to the adapter's callbacks.
 * bindProfile stores the profile, and the click listeners set once in init read it when tapped.
 * This way a recycled holder acts on its latest item.
 */
package app.talderio

import android.view.View
import app.binding.BaseProfileHeaderBinding
import com.bumptech.glide.setOnSingleClickListener
import io.ixteto.core.data.model.Profile
import recycler.ListItem
import app.adapter.ItemViewHolder

class TaldeRioViewHolder(
    private val adapter: TaldeRioAdapter,
    private val binding: BaseProfileHeaderBinding
) : ItemViewHolder<ListItem>(binding.root) {

    private var profile: Profile? = null

    init {
        binding.root.setOnSingleClickListener {
            profile?.let { item ->
                if (item.id != adapter.selectedProfileId) {
                    adapter.onItemClick(item)
                }
            }
        }
        binding.btnFollow.setOnSingleClickListener {
            profile?.let(adapter.onFollowClick)
        }
    }

    override fun bind(data: ListItem) {
        bindProfile(data as Profile)
    }

    fun bindProfile(item: Profile) {
        profile = item

        binding.btnFollow.visibility = if (item.id == adapter.selectedProfileId) View.GONE else View.VISIBLE
        binding.thumbnailUrl = item.thumbnailUrl

        with(binding) {
            title = item.introduce
            description = item.nickname
            selected = item.isFollowing
            enabled = item.isFollowingRequest
            label = item.createToEarnType
        }
    }
}
