/*
 * Feeds the creator carousel. Each CreatorItem gets a playable card holder, and any other entry
 * gets a shimmer placeholder. Every card holder shares the companion's stream keys, the cache data
 * source factory and the fragment, which is kept here only as a CreatorListener. selectedPosition
 * is read by the wrapper holder and the touch listener. onSelectionChanged is installed by the
 * wrapper holder and is called after each list commit.
 */
package app.tagging

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.binding.BaseVideoCardBinding
import app.cleanup.CreatorViewHolder
import app.cleanup.PlaceholderCreatorHolder
import app.creators.CreatorListener
import app.home2.FollowingFragment
import app.model.CreatorItem
import app.model.IdentifiableItem
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.upstream.DataSource
import io.ixteto.th.R

class CreatorAdapter(
    private val cacheDataSourceFactory: com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory,
    listener: FollowingFragment
) : BaseBindingAdapter() {

    private val listener: CreatorListener = listener
    internal var onSelectionChanged: ((Boolean) -> Unit)? = null
    override val itemDiffer = ItemDiffCallback(0)

    internal var minPosition = Int.MAX_VALUE
    /**
     * Starts at -1. With an empty list, ScrollTouchListener compares it with itemCount - 1, which
     * is also -1, so it reports true.
     */
    @JvmField internal var selectedPosition = -1

    override fun createViewHolder(viewDataBinding: ViewDataBinding): RecyclerView.ViewHolder {
        return if (viewDataBinding is BaseVideoCardBinding)
            CreatorViewHolder(viewDataBinding, streamKeys, cacheDataSourceFactory, this.listener)
        else PlaceholderCreatorHolder(viewDataBinding)
    }

    override fun layoutFor(position: Int): Int {
        return if (getItem(position) is CreatorItem) R.layout.item_creator else R.layout.shimmer_creator_item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CreatorViewHolder) {
            val item = getItem(position) as CreatorItem
            holder.bind(item.getCreatorEntity())
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is CreatorViewHolder) {
            // Stops a pending load when a card holder leaves the screen. Placeholders are left as
            // they are.
            holder.cancelLoad()
        }
    }

    override fun submitList(list: List<Any>, commitCallback: Runnable?) {
        // True only for a list of exactly one CreatorItem with id 0. It fires on every submit once
        // the list is applied (the diff runs off the main thread), even when the value is unchanged.
        val disabled = when (list.size) {
            1 -> {
                val creator = list.first() as? CreatorItem
                creator?.id == 0
            }
            else -> false
        }
        // disabled is computed before the diff and captured, so the callback reports the list it
        // came from, and the caller's callback runs first. Example: a list of one CreatorItem with
        // id 0 gives true, while an empty list or two creators give false.
        super.submitList(list) {
            commitCallback?.run()
            onSelectionChanged?.invoke(disabled)
        }
    }

    companion object {
        /**
         * One list, shared by every card holder this adapter creates.
         */
        val streamKeys = arrayListOf(
            StreamKey(0, 0, 0),
            StreamKey(0, 0, 1),
            StreamKey(0, 0, 2),
            StreamKey(0, 0, 3),
            StreamKey(0, 0, 4)
        )
    }
}
