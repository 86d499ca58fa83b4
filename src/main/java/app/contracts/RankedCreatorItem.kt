/*
 * List entry that pairs a ranked creator with a flag telling whether it is the last row.
 */
package app.contracts

import io.ixteto.core.data.model.RankCreator

data class RankedCreatorItem(override val id: String, val rankCreator: RankCreator, val isLast: Boolean) : ShimmerEvent {
    override fun toString(): String = "Item(id=$id, rankCreator=$rankCreator, isLast=$isLast)"
}
