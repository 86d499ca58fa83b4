package grid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.ixteto.th.R
import ui.videogrid.adapter.FeedCallback

/** What the other profile's grid reports besides a cell tap: a cell's options and a shielded cell. */
interface ProfileCallback : FeedCallback {
    fun onFeedOptionsClick(position: Int)

    fun onShieldClick()

    override fun showShieldCheckPopup() = onShieldClick()
}

/** Opens the feed viewer at a grid position. */
interface FeedNavigation {
    fun openFeedAt(position: Int)
}

/** The grid's loading row (one spinner row while loading). */
typealias LoadingAdapter = app.diff.ProfileLoadingAdapter

/** The grid's footer: the same spinner row while the next page loads. */
typealias FooterAdapter = app.diff.ProfileLoadingAdapter

/** The other profile's empty row ("not found"), shown while [visible]. */
class EmptyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var visible = false
        set(value) {
            if (field == value) return
            field = value
            if (value) notifyItemInserted(0) else notifyItemRemoved(0)
        }

    override fun getItemCount(): Int = if (visible) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_video_grid_other_profile_not_found, parent, false),
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
