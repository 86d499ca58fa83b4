/*
 * Binds a hashtag row: shows the tag's name as label and its formatted feed count followed by
 * "reels" as text, keeping the tag for clicks.
 */
package app.upload2

import app.dispatch.DispatchLambda
import app.binding.StringPairBinding
import com.bumptech.glide.setOnSingleClickListener
import app.format.NumberFormatter.formatCount
import io.ixteto.core.data.model.HashTag
import qna.adapter.QnaViewHolderBase
import recycler.ListItem

class HashTagViewHolder(
    override val binding: StringPairBinding,
    val onClickHashTagItem: (HashTag?) -> Unit
) : QnaViewHolderBase<UploadItem>(binding) {

    var tag: HashTag? = null

    private val feedCountLabel: String by lazy { "reels" }

    override fun bindItem(item: UploadItem) {
        val tagItem = item as UploadItem
        // Non-hashtag items leave the binding and tag untouched, so a recycled holder keeps its
        // previous values.
        if (tagItem is HashTagData) {
            tag = tagItem.hashTag
            binding.setLabel(tagItem.hashTag.name)
            binding.setText( "${formatCount(tagItem.hashTag.feedCount)} $feedCountLabel")
        }
    }

    override fun setListeners() {
        binding.hashTagContainer.setOnSingleClickListener { DispatchLambda(this, 4)(it) }
    }
}
