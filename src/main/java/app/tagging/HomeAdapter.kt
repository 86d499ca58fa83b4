/*
 * Outer list with at most one row, the creator carousel wrapper, which is present while
 * hasCreators is true. Callers must notify the adapter after changing that flag. Each bind re-runs
 * refreshVisibility, so the included item follows homeScrollEnabled.
 */
package app.tagging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CreatorWrapperBinding

class HomeAdapter(
    val creatorAdapter: CreatorAdapter,
    val pageChangeCallback: (Boolean) -> Unit,
    val onEnableHomeScroll: (Boolean) -> Unit,
    val onNavigationClicked: () -> Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var hasCreators = false
    var homeScrollEnabled = false
    override fun getItemCount() = if (hasCreators) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            CreatorWrapperBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        // Every new holder replaces the creator adapter's onSelectionChanged with its own.
        return CreatorWrapperViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CreatorWrapperViewHolder) holder.apply {
            refreshVisibility()
        }
    }
}
