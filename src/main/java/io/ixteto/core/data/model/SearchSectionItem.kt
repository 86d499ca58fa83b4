/*
 * One thumbnail entry inside a search section, equal to another only when id, URL and read count
 * all match.
 */
package io.ixteto.core.data.model

class SearchSectionItem(val id: Int, val thumbnailUrl: String, val readCount: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchSectionItem) return false

        if (id != other.id) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (readCount != other.readCount) return false

        return true
    }

    /**
     * With id=1 and readCount=5 this gives 31*(31+h)+5, where h is the URL's hash.
     */
    override fun hashCode(): Int = 31 * (31 * id + thumbnailUrl.hashCode()) + readCount

    override fun toString(): String = "SearchSectionItem(id=$id, thumbnailUrl=$thumbnailUrl, readCount=$readCount)"

}
