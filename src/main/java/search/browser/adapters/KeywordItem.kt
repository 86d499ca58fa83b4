/*
 * Wraps a Keyword with a string id as a list entry; toString prints both fields.
 */
package search.browser.adapters

import io.ixteto.core.data.model.Keyword
import recycler.ListItem

data class KeywordItem(
    override val id: String,
    val keyword: Keyword
) : ListItem {
    override fun toString(): String = "Data(id=$id, keyword=$keyword)"
}
