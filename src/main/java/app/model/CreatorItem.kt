/*
 * Holds a creator entity together with an index and an id. Equality uses all three fields, so two
 * items with the same id but different indexes are not equal.
 */
package app.model

import io.ixteto.core.data.model.CreatorEntity

class CreatorItem(
    val index: Int,
    private val id: Int,
    private val creatorEntity: CreatorEntity,
) : IdentifiableItem {
    override fun getId(): Int = id

    fun getCreatorEntity(): CreatorEntity {
        return creatorEntity
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreatorItem) return false

        if (index != other.index) return false
        if (id != other.id) return false
        if (creatorEntity != other.creatorEntity) return false

        return true
    }

    /**
     * Combines the same fields as equals, in the same order, with the usual 31 multiplier, so
     * equal items always hash equally.
     */
    override fun hashCode(): Int {
        var result = index
        result = 31 * result + id
        result = 31 * result + creatorEntity.hashCode()
        return result
    }

    override fun toString(): String {
        return "Item(index=$index, id=$id, creatorEntity=$creatorEntity)"
    }
}
