package vn

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.V
import io.ixteto.core.data.model.HashTag
import app.binding.AbstractAvatarBinding
import app.search3.SearchCallback

class HashTagViewHolder(
    val binding: AbstractAvatarBinding,
    val callback: SearchCallback,
) : RecyclerView.ViewHolder(binding.root) {

    var hashTag: HashTag? = null

    init {
        // The click is ignored until a hash tag has been assigned, so an unbound holder never
        // reports a click.
        binding.root.V {
            callback.onHashTagClicked(hashTag ?: return@V)
        }
    }
}
