/*
 * Shows a list of Profile rows, with skeleton placeholders for null items. layoutFor picks the
 * layout from whether the item is null. createViewHolder then picks the holder from the binding
 * that layout produced, and onBindViewHolder fills only TaldeRioViewHolder rows. The holders read
 * the click callbacks and selectedProfileId back from this adapter.
 */
package app.talderio

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.adapter2.ItemHolder
import app.binding.BaseProfileHeaderBinding
import app.binding.ShimmerContainerBinding
import app.diff.ItemDiffCallback
import app.navigation.DispatchLambda
import com.fenriro.sdk.effectplayer.adapter.CallbackRunnable
import androidx.recyclerview.widget.DiffUtil
import io.ixteto.core.data.model.Profile
import io.ixteto.th.R

class TaldeRioAdapter(
    val onItemClick: (Profile) -> Unit, val onFollowClick: (Profile) -> Unit, val onDoneSubmitData: (Profile) -> Unit = {}
) : BaseBindingAdapter() {
    private val differCreator = ItemDiffCallback(1)
    override val itemDiffer: DiffUtil.ItemCallback<Any> get() = differCreator

    private val changeListener = DispatchLambda(this, 13)
    // Id of the profile treated as the current one: its row hides the follow button and ignores
    // row clicks. It stays 0 until set.
    var selectedProfileId: Int = 0

    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder =
        when (binding) {
            is BaseProfileHeaderBinding -> TaldeRioViewHolder(adapter = this, binding = binding)
            else -> ItemHolder(itemView = (binding as ShimmerContainerBinding).root)
        }

    override fun layoutFor(position: Int): Int =
        when (getItem(position = position) as Profile?) {

            // A null entry is a loading placeholder, so it gets the skeleton layout and later an
            // ItemHolder that is never bound.
            null -> R.layout.tagged_profile_item_skeleton
            else -> R.layout.tagged_profile_item
        }

    override fun submitList(data: List<Any>, couldChange: Runnable?) {
        // The caller's couldChange is never used; every submit passes CallbackRunnable(2, changeListener)
        // instead.
        super.submitList(data, CallbackRunnable(2) { changeListener() })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position = position) as Profile?
        if (holder is TaldeRioViewHolder && item != null) {
            holder.bindProfile(item = item)
        }
    }
}
