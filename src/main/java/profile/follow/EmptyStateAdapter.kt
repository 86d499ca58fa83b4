package profile.follow

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.binding.SingleTextBinding4
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import io.ixteto.th.R

/**
 * Shows one text row per item, taken from a string resource.
 */
internal class EmptyStateAdapter : BaseBindingAdapter() {

	/**
	 * Index 0 compares TitleRes items by titleRes only.
	 */
	val diffCallback = ProfileDiffCallback(0)

	final override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder {
		return EmptyViewHolder(binding as SingleTextBinding4)
	}

	final override fun onBindViewHolder(
		holder: RecyclerView.ViewHolder,
		position: Int,
	) {
		// Cast is sound only because createViewHolder always builds EmptyViewHolder.
		holder as EmptyViewHolder
		// Every item must be a TitleRes with a valid string resource id, or this
		// throws.
		val titleRes = (getItem(position) as TitleRes).titleRes
		val string = holder.binding.root.context.getString(titleRes)
		holder.binding.titleText = string
	}

	final override fun getItemFlow(): ItemCallback<Any> = diffCallback

	@LayoutRes
	override fun layoutFor(position: Int) = R.layout.item_profile_follow_empty
}
