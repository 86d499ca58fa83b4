/*
 * Binds a header row from an EffectRow. Only EmptyItem changes the view, and every other row type
 * leaves it as it is.
 */
package ar.raldeza.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseTextBinding
import app.binding.TitleTextBinding
import app.music.category.EffectRow
import app.music.category.EmptyItem
import q9.CoroutineLauncher.dimenToPx

class SectionHeaderViewHolder(
  private val binding: BaseTextBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: EffectRow) {
        when(item) {
            is EmptyItem -> {
                val context = this.binding.root.context
                val paddingTop = item.paddingTopRes.dimenToPx(context)
                with(binding.root) {
                    val paddingBottom =
                        item.paddingBottomRes.dimenToPx(this.context)
                    // Vertical padding comes from dimension resources turned into pixels, and the
                    // horizontal padding is reset to zero.
                    setPadding(0, paddingTop, 0, paddingBottom)
                }
                val t = binding.root.context.getString(item.titleResId)
                // EmptyItem rows require a TitleTextBinding, or this cast throws, and after it the
                // binding is smart-cast.
                binding as TitleTextBinding
                binding.labelText = t
            }
        }
    }

}
