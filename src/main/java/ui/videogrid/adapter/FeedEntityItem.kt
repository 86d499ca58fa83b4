/*
 * Wraps a feed entity as a grid cell keyed by id; hashCode is the id's hash times 31 plus the
 * entity's hash.
 */
package ui.videogrid.adapter

import io.ixteto.core.data.model.feed.FeedEntity

data class FeedEntityItem(val entity: FeedEntity, override val id: String) : FeedGridItem {
    override fun hashCode() = id.hashCode() * 31 + entity.hashCode()
    override fun toString() = "Item(id=$id, entity=$entity)"
}
