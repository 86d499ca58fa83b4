/*
 * Packs two behaviours into one function object, chosen by kind: kind 0 sets IsFromWinnerKey to
 * false on an Intent, and any other kind turns a list item into an ItemSnapshot.
 */
package app.search.pick

import android.content.Intent
import listitem.DataListItem
import listitem.ItemSnapshot
import recycler.ListItem

class LaunchIntentInitializer(private val kind: Int) : Function1<Any, Any> {
	override fun invoke(p1: Any): Any {
		when (kind) {
			0 -> {
				val intent = p1 as Intent
				intent.putExtra("IsFromWinnerKey", false)
				return Unit
			}

			else -> {
				// These casts throw ClassCastException unless p1 is a DataListItem, so callers of
				// ITEM_MAPPER must pass only those.
				val item = p1 as ListItem
				val entry = item as DataListItem
				return ItemSnapshot(item.id, entry.payload())
			}
		}
	}

	companion object {
		@JvmField
		val ITEM_MAPPER = LaunchIntentInitializer(1)
	}
}
