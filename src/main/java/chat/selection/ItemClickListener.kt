/*
 * Click handler for a UserViewHolder's row and its edit button. Whatever the type, it hands the
 * holder's bound profile, if there is one, to onClickItem.
 */
package chat.selection

import android.view.View

class ItemClickListener(val owner: UserViewHolder, val type: Int): View.OnClickListener {
  override fun onClick(view: View?) {
    when (type) {
      0 -> {
        with(owner) {
          selectedItem?.profile?.let { onClickItem.invoke(it) }
        }
      }
      else -> {
        with(owner) {
          selectedItem?.profile?.let { onClickItem.invoke(it) }
        }
      }
    }
  }
}
