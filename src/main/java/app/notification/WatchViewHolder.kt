/*
 * Holds a notification row's root view for RecyclerView, and the constructor that runs, chosen by
 * binding type, decides whether the watch button gets a listener.
 */
package app.notification

import action.ClickAction
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyNotificationBinding
import app.binding.NotificationBinding

class WatchViewHolder : RecyclerView.ViewHolder {
    constructor(
        adapter: NotificationAdapter,
        binding: NotificationBinding
    ) : super(binding.root) {
        // Hands the watch button's click action to the shared click helper
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(binding.btnWatch, 0L, ClickAction(adapter, 13), 3)
    }

    /**
     * Attaches no listeners and only holds the root view.
     */
    constructor(
        binding: EmptyNotificationBinding
    ) : super(binding.root)
}
