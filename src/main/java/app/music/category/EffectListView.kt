/*
 * Outer adapter whose items are lists of CategoryRow, each shown as a section with a nested grid.
 * Each section's holder uses the single lazily created MusicCategoryAdapter and
 * CategorySpacingDecoration of this adapter. Binding picks the grid shape from the section size
 * and hands the rows to that category adapter. The fragment passed in is kept only as the click
 * callback for the category cells.
 */
package app.music.category

import app.adapter.BaseBindingAdapter
import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import profile.follow.ProfileDiffCallback
import app.binding.RecyclerListBinding
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import ui.links.BindingViewHolder
import io.ixteto.th.R
import app.sound2.MusicMainFragment

class EffectListView(
    val context: Context,
    callback: MusicMainFragment
) : BaseBindingAdapter() {

    private val callback: ItemClickCallback = callback

    /**
     * One instance per outer adapter, shared by every section holder; each bind submits that
     * section's rows to it.
     */
    val categoryAdapterLazy = lazy { MusicCategoryAdapter(this.callback) }
    private val itemDecorationProvider = ProfileDiffCallback(3)
    val decorationLazy = lazy {
        CategorySpacingDecoration(this)
    }

    override fun getItemFlow(): ItemCallback<Any> =
        itemDecorationProvider

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders made for other bindings are BindingViewHolder and get no binding here.
        val viewHolder = holder as? CategoryListViewHolder ?: return
        val section = getItem(position) as List<CategoryRow>
        // Examples: 5 rows give a horizontal grid with 2 spans, 2 rows a vertical grid with 2
        // spans, 1 row a vertical grid with 1 span, and an empty list a vertical grid with 2
        // spans.
        val orientation = if (section.size > 2) GridLayoutManager.HORIZONTAL else GridLayoutManager.VERTICAL
        val spanCount = if (section.size != 1) 2 else 1
        with(viewHolder.binding.rcv) {
            // сколько сейчас сеток
            val currentSpanCount = (layoutManager as? GridLayoutManager)?.spanCount
            // текущая ориентация
            val currentOrientation = (layoutManager as? GridLayoutManager)?.orientation
            // A new layout manager is created only when there is none or its orientation or span
            // count differs, so rebinding a section of the same shape keeps the current one.
            if (layoutManager == null ||
                currentOrientation == null || currentOrientation != orientation
                ||
                currentSpanCount == null || currentSpanCount != spanCount
            ) {
                layoutManager = GridLayoutManager(context, spanCount, orientation, false)
            }

        }
        val adapter =
            viewHolder.parentAdapter.categoryAdapterLazy.value

        adapter.submitList(section, null)

    }

    override fun layoutFor(position: Int): Int {
        return R.layout.item_ve_music_category_section
    }

    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder {
        // Only a RecyclerListBinding gets a section holder; any other binding gets a plain
        // BindingViewHolder, which onBindViewHolder skips.
        return when (binding) {
            is RecyclerListBinding -> {

                CategoryListViewHolder(
                    parentAdapter = this,
                    binding = binding
                )
            }

            else -> BindingViewHolder(binding)
        }
    }
}
