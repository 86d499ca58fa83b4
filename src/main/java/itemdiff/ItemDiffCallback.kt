package itemdiff

import androidx.recyclerview.widget.DiffUtil
import app.ui.state.ToolbarState

/**
 * The list differ of the empty-state lists; [kind] picks the item type. Kind 1: the empty profile
 * row ([ToolbarState]), one row per state, equal when its title and camera button are.
 */
class ItemDiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        else -> oldItem as ToolbarState == newItem as ToolbarState
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        else -> oldItem as ToolbarState == newItem as ToolbarState
    }
}
