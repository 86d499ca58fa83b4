/*
 * DiffUtil callback shared by several lists, where index fixes which item type it casts to and how
 * it compares. Items of any other type make the casts throw.
 */
package profile.follow

import app.music.category.CategoryItem
import app.music.category.EffectRow
import app.music.category.LoadMoreState
import app.music.category.TitleItem
import app.ixderen.IxdeRenItem
import app.ui.state.ToolbarState
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import recycler.ListItem

// index selects which item type this callback compares
class ProfileDiffCallback(val index: Int) : ItemCallback<Any>() {

	override fun areContentsTheSame(oldItem: Any, newItem: Any) = when (index) {
		0 -> (oldItem as TitleRes).titleRes == (newItem as TitleRes).titleRes
		1 -> {
			val o = oldItem as ToolbarState
			val n = newItem as ToolbarState
			(o.titleRes == n.titleRes) && (o.isShowCameraButton == n.isShowCameraButton)
		}
		2 -> (oldItem as CategoryItem) == (newItem as CategoryItem)
		3 -> (oldItem as List<*>) == (newItem as List<*>)
		4 -> (oldItem as LoadMoreState).isLoadMore == (newItem as LoadMoreState).isLoadMore
		5 -> (oldItem as EffectRow) == (newItem as EffectRow)
		6 -> (oldItem as TitleItem) == (newItem as TitleItem)
		else -> (oldItem as IxdeRenItem) == (newItem as IxdeRenItem)
	}

	/**
	 * Indexes 2, 3, 5, 6 and 7 hand back the new item as the payload; every other index gives
	 * null, so a changed row rebinds in full.
	 */
	override fun getChangePayload(oldItem: Any, newItem: Any): Any? = when (index) {
		2 -> newItem as CategoryItem
		3 -> newItem as List<*>
		5 -> newItem as EffectRow
		6 -> newItem as TitleItem
		7 -> newItem as IxdeRenItem
		else -> null
	}

	/**
	 * Indexes 0, 1, 3 and 4 treat any old and new pair as the same item, so only
	 * areContentsTheSame decides whether the row changed.
	 */
	override fun areItemsTheSame(oldItem: Any, newItem: Any) = when (index) {
		0 -> true
		1 -> true
		2 -> (oldItem as ListItem).id == (newItem as ListItem).id
		3 -> true
		4 -> true
		5 -> (newItem as ListItem).id == (oldItem as ListItem).id
		6 -> (newItem as TitleItem).stringId == (oldItem as TitleItem).stringId
		else -> (oldItem as IxdeRenItem).id == (newItem as IxdeRenItem).id
	}
}
