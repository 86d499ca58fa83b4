/*
 * Adapts notifications to a RecyclerView by overriding BaseBindingAdapter's hooks for item
 * comparison, layout and view holder creation.
 */
package app.notification

import app.adapter.BaseBindingAdapter
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.NotificationBinding
import androidx.recyclerview.widget.DiffUtil
import app.diff.ItemDiffCallback
import io.ixteto.th.R
import inbox2.NotificationListener

class NotificationAdapter(
    callback: NotificationListener
) : BaseBindingAdapter() {
    val items = ItemDiffCallback(2)

    val callback: NotificationCallback = callback

    /**
     * Returns the single items instance on every call.
     */
    override fun getItemFlow(): DiffUtil.ItemCallback<Any> = items

    /**
     * Ignores position, so every row gets the same layout.
     */
    override fun layoutFor(position: Int) = R.layout.item_personal_notification_empty

    /**
     * Throws ClassCastException unless the binding is a NotificationBinding, and the holder also
     * receives this adapter.
     */
    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder =
        WatchViewHolder(this, binding as NotificationBinding)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Nothing to bind
    }
}
