/*
 * Shows sound rows, section headers and placeholder rows in a list. layoutFor picks a layout from
 * the item's type, and createViewHolder maps the binding it is given to a holder. onBindViewHolder
 * then fills each sound holder from its SoundItem.
 */
package app.music.category

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.binding.BaseTextBinding
import app.binding.ProgressCardBinding
import ar.raldeza.adapter.ProgressSoundViewHolder
import ar.raldeza.adapter.SectionHeaderViewHolder
import io.ixteto.th.R
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import profile.follow.ProfileDiffCallback
import ui.links.BindingViewHolder

internal class SoundListAdapter(val callback: SoundCallback) : BaseBindingAdapter() {
	override fun getItemFlow(): ItemCallback<Any> = ProfileDiffCallback(5)

	override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder {
		// Binding types that are not matched here get a plain BindingViewHolder, which
		// onBindViewHolder leaves unbound.
		return when (binding) {
			is ProgressCardBinding -> ProgressSoundViewHolder(binding, callback)
			is BaseTextBinding -> SectionHeaderViewHolder(binding)
			else -> BindingViewHolder(binding)
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is ProgressSoundViewHolder -> (getItem(position) as EffectRow).also {
				// An item that is not a SoundItem is left unbound in a ProgressSoundViewHolder.
				if (it is SoundItem) {
					holder.boundItem = it

					// Scaled by 1000 to match progressMs. For example, runningTime 30 gives 30000
					// for both duration and maxProgress.
					val duration = it.sound.runningTime * 1000
					holder.bind(
						imageUrl = it.sound.thumbnailUrl,
						title = it.sound.title,
						subtitle = it.sound.artist,
						duration = duration,
						playing = it.isPlaying,
						progress = if (it.isPlaying) it.progressMs else 0,
						maxProgress = duration
					)
				}
			}

			is SectionHeaderViewHolder -> holder.bind(getItem(position) as EffectRow)
		}
	}

	override fun layoutFor(position: Int): Int {
		// An EmptyItem gets the empty layout, and any other EffectRow falls through to the shimmer
		// layout.
		return when (val item = getItem(position) as EffectRow) {
			is SoundItem -> R.layout.item_ve_music_sound
			is EmptyItem -> R.layout.item_ve_music_empty
			else -> R.layout.item_ve_music_shimmer
		}
	}
}
