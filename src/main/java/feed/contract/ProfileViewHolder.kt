/*
 * Shows one profile row from either of two bindings. The constructor that ran is recorded in type:
 * 1 for the profile item binding with its listener, 0 for the detail binding without one. bind
 * sends every item to bindItem. For type 1, a ProfileItem's profile and followed flag are pushed
 * into the binding and the item is kept as currentItem, while any other item clears it; type 0
 * always clears it. animateIn attaches a single-click listener to the detail text view or to the
 * item's root view, depending on type.
 */
package feed.contract

import androidx.databinding.ViewDataBinding

import app.binding.DetailBaseBinding
import app.binding.ProfileItemBinding
import app.profile.delete.ProfileHolder
import recycler.ListItem

class ProfileViewHolder : BaseProfileViewHolder {

  override val binding: ViewDataBinding
  private val type: Int
  private val listener: ProfileHolder?
  private var currentItem: ProfileItem? = null

  constructor(bind: ProfileItemBinding, profile: ProfileHolder?) : super(bind) {
    type = 1
    binding = bind
    listener = profile
  }

  constructor(bind: DetailBaseBinding) : super(bind) {
    type = 0
    binding = bind
    listener = null
  }

  override fun bind(item: ListItem) {
    val feedRequest = item as FeedRequest
    when (type) {
      0 -> bindItem(feedRequest)
      else -> bindItem(feedRequest)
    }
  }

  fun animateIn() {
    when (type) {
      0 ->
          com.bumptech.glide.ViewHelpers.setOnSingleClickListener(
              (binding as DetailBaseBinding).textView, 0L, androidx.fragment.app.f_2(this, 28), 3
          )
      else ->
          com.bumptech.glide.ViewHelpers.setOnSingleClickListener(
              (binding as ProfileItemBinding).rootView, 0L, androidx.fragment.app.f_2(this, 29), 3
          )
    }
  }

  private fun bindItem(item: FeedRequest) {
    when (type) {
      0 -> currentItem = null
      else -> {
        if (item is ProfileItem) {
          currentItem = item
          (binding as ProfileItemBinding).apply {
            setProfile(item.profile)
            setFollowed(item.currentProfile)
          }
        } else {
          currentItem = null
        }
      }
    }
  }
}
