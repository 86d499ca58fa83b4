/*
 * Shows title rows. Every position uses the same title layout, and each ValueBinding row gets an
 * EmptyViewHolder whose labelText is its TitleItem's string.
 */
package app.music.category

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.binding.ValueBinding
import ar.raldeza.adapter.EmptyViewHolder
import io.ixteto.th.R
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import profile.follow.ProfileDiffCallback
import ui.links.BindingViewHolder

class TitleAdapter : BaseBindingAdapter() {
	override fun getItemFlow(): ItemCallback<Any> = ProfileDiffCallback(6)

	override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder {
		return when (binding) {
			is ValueBinding -> EmptyViewHolder(binding)
			else -> BindingViewHolder(binding)
		}
	}

	/**
	 * Holders other than EmptyViewHolder are left exactly as they were created.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is EmptyViewHolder -> (getItem(position) as TitleItem).also {
				// The resource id is turned into text at bind time, using the row view's own
				// context.
				holder.binding.labelText = holder.binding.root.context.getString(it.titleResId)
			}
		}
	}

	override fun layoutFor(position: Int): Int {
		return R.layout.item_ve_music_title
	}
}
