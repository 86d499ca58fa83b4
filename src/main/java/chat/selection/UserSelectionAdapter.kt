/*
 * Adapter for the user-selection list. It maps each SelectionItem to a row layout by its type. It
 * builds a UserViewHolder for ProfileEditBinding and a no-op holder for any other binding. Every
 * user-row tap reaches onClickItem as that row's Profile.
 */
package chat.selection

import androidx.databinding.ViewDataBinding
import app.binding.ProfileEditBinding
import io.ixteto.core.data.model.Profile
import io.ixteto.th.R
import recycler.BaseAdapter
import recycler.BaseViewHolder

class UserSelectionAdapter(
  val onClickItem: (Profile) -> Unit
): BaseAdapter() {
  /** The selection screen's form: a tapped row chooses its user in [viewModel]. */
  constructor(viewModel: app.search4.SearchViewModel) : this({ viewModel.onEvent(app.search4.OnSelectUser(it)) })


  /**
   * A null item yields 0. An item that is not a SelectionItem fails the cast, and any
   * SelectionItem type not listed here throws.
   */
  override fun getItemViewType(position: Int): Int {
    return (getItem(position) as SelectionItem?)?.let {
      when (it) {
        is UserData -> R.layout.item_chat_user_selection
        is NotFoundData -> R.layout.item_chat_search_not_found
        is LoadingData -> R.layout.item_chat_search_loading
        else -> throw NoWhenBranchMatchedException()
      }
    } ?: 0
  }

  /**
   * Only ProfileEditBinding rows receive the click callback; every other binding gets the no-op
   * holder.
   */
  override fun onCreateViewHolder(binding: ViewDataBinding): BaseViewHolder {
    return when (binding) {
      is ProfileEditBinding -> UserViewHolder(binding, onClickItem)
      else -> NoOpItemViewHolder(binding)
    }
  }

  /** The number of user rows, which the followings' paging counts. */
  fun dataSize(): Int = currentList.count { it is UserData }
}
