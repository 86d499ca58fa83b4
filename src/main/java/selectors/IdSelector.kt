package selectors

import recycler.ListItem

/** Picks the list item whose id is [id] (R8 group, [kind] 27: the preview's thumbnail frames). */
class IdSelector(private val id: String, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = (item as? ListItem)?.id == id
}
