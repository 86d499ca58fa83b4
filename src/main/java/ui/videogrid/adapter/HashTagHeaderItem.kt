/*
 * Immutable header data for a hashtag; toString lists all seven fields in declaration order under
 * the name Item.
 */
package ui.videogrid.adapter

data class HashTagHeaderItem(val id: Int, val name: String, val count: Int, val thumbnailUrl: String, val description: String, val cookie: String, val isChallenge: Boolean) : GridItem {
    override fun toString() = "Item(id=$id, name=$name, count=$count, thumbnailUrl=$thumbnailUrl, description=$description, cookie=$cookie, isChallenge=$isChallenge)"
}
