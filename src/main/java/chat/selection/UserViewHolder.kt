/*
 * Binds a UserData row into a ProfileEditBinding and keeps that item, so the row and edit-button
 * listeners can report its profile when tapped.
 */
package chat.selection

import app.binding.ProfileEditBinding
import io.ixteto.core.data.model.Profile
import recycler.ListItem

class UserViewHolder(
  override val binding: ProfileEditBinding,
  val onClickItem: (Profile) -> Unit,
): BaseItemViewHolder(binding) {

  /**
   * The last user item bound. It stays null until a UserData is bound, and other item types leave
   * both it and the views unchanged.
   */
  var selectedItem: UserData? = null

  override fun bind(item: ListItem) {
    val selectionItem = item as SelectionItem
    if (selectionItem is UserData) {
      val userItem = selectionItem
      selectedItem = userItem
      // The setter, not the base's public field of the same name, so the binding loads the picture.
      binding.setThumbnailUrl(userItem.profile.thumbnailUrl)
      binding.name = userItem.profile.nickname
      binding.email = userItem.profile.name
      binding.editable = userItem.isSelected
    }
  }

  /**
   * Both listeners read selectedItem at tap time, so they report the item bound most recently.
   */
  override fun setupListeners() {
    binding.root.setOnClickListener(ItemClickListener(this, 0))
    binding.editButton.setOnClickListener(ItemClickListener(this, 1))
  }
}
