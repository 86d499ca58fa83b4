/*
 * User row item: the profile it shows and whether the row is marked selected.
 */
package chat.selection

import io.ixteto.core.data.model.Profile

data class UserData(
  override val id: String,
  val profile: Profile,
  val isSelected: Boolean,
): SelectionItem
