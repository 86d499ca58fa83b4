/*
 * Search section holding summary fields and its list of items, with value equality written out by
 * hand.
 */
package io.ixteto.core.data.model

class SearchSection(val id: Int, val feedCount: Int, val name: String, val description: String?, val thumbnailUrl: String?, val items: List<SearchSectionItem>) {

    /**
     * Items compare through List equality, element by element in order, so the same items in
     * another order make the sections unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchSection) return false

        if (id != other.id) return false
        if (feedCount != other.feedCount) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (items != other.items) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and each null nullable field
     * counts as 0; for id=1 and feedCount=2 the innermost step is 31*1+2=33.
     */
    override fun hashCode(): Int =
        31 * (31 * (31 * (31 * (31 * id + feedCount) + name.hashCode()) + (description?.hashCode() ?: 0)) + (thumbnailUrl?.hashCode() ?: 0)) + items.hashCode()

    override fun toString(): String = "SearchSection(id=$id, feedCount=$feedCount, name=$name, description=$description, thumbnailUrl=$thumbnailUrl, items=$items)"

}
