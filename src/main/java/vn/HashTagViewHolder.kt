/*
 * Holds a hashtag row in search results and reports clicks on the row through ClickHandler with
 * the hashtag action.
 */
package vn

import app.ui.listener.ClickHandler
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.setOnSingleClickListener
import io.ixteto.core.data.model.HashTag
import app.binding.AbstractAvatarBinding
import app.search3.SearchCallback

class HashTagViewHolder(
    val binding: AbstractAvatarBinding,
    val callback: SearchCallback,
) : RecyclerView.ViewHolder(binding.root) {

    var hashTag: HashTag? = null

    init {
        binding.root.setOnSingleClickListener {
            // Clicks on a row whose hashTag has not been set yet are ignored.
            if (hashTag != null) ClickHandler(this, ClickHandler.ACTION_HASH_TAG_LAYOUT_CLICK).invoke(it)
        }
    }
}
