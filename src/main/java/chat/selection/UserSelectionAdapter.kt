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

  override fun getItemViewType(position: Int): Int {
    // A null item yields view type 0; any other unknown SelectionItem throws.
    return (getItem(position) as SelectionItem?)?.let {
      when (it) {
        is UserData -> R.layout.item_chat_user_selection
        is NotFoundData -> R.layout.item_chat_search_not_found
        is LoadingData -> R.layout.item_chat_search_loading
        else -> throw NoWhenBranchMatchedException()
      }
    } ?: 0
  }

  override fun onCreateViewHolder(binding: ViewDataBinding): BaseViewHolder {
    // Only ProfileEditBinding rows get click handling; every other layout uses a holder that binds
    // nothing.
    return when (binding) {
      is ProfileEditBinding -> UserViewHolder(binding, onClickItem)
      else -> NoOpItemViewHolder(binding)
    }
  }
}
