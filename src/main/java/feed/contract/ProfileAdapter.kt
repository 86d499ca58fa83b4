/*
 * Recycler adapter for the profile list. ProfileItem rows use the profile item layout, and the
 * binding created for a view type decides the holder. Profile item bindings get a holder with the
 * listener, detail bindings get one without it, and any other binding gets a placeholder.
 */
package feed.contract

import androidx.databinding.ViewDataBinding

import app.binding.DetailBaseBinding
import app.binding.ProfileItemBinding
import app.profile.delete.ProfileHolder
import recycler.BaseAdapter
import recycler.BaseViewHolder

import io.ixteto.th.R

class ProfileAdapter : BaseAdapter() {

  /**
   * Read each time an item holder is created, so holders built before it is set keep a null
   * listener.
   */
  var listener: ProfileHolder? = null

  override fun getItemViewType(position: Int): Int {
    // A null item also falls through to view type 0.
    val item = getItem(position) as FeedRequest? ?: return 0
    // A FeedRequest subtype without its own layout here maps to view type 0.
    return when (item) {
        is ProfileItem -> R.layout.recycler_item_profile
        else -> 0
      }
  }

  override fun createViewHolder(binding: ViewDataBinding): BaseViewHolder =
      when (binding) {
        is ProfileItemBinding -> {
          ProfileViewHolder(binding, listener)
        }
        is DetailBaseBinding -> {
          ProfileViewHolder(binding)
        }
        else -> {
          PlaceholderViewHolder(binding)
        }
      }
}
