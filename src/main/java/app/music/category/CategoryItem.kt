/*
 * A category row that carries a sound category and the width its cell is given when bound.
 */
package app.music.category

import io.ixteto.core.data.model.SoundCategory

data class CategoryItem(
    override val id: String,
    val category: SoundCategory,
    val itemWidth: Int
) : CategoryRow {
    override fun toString(): String = "Item(id=$id, category=$category, itemWidth=$itemWidth)"
}
