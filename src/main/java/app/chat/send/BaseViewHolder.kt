package app.chat.send

import androidx.databinding.ViewDataBinding
import android.view.View
import recycler.ListItem
import ui.links.BindingViewHolder

/**
 * Common supertype created in ChatDetailAdapter.onCreateViewHolder and cast to in onViewRecycled.
 */
abstract class BaseViewHolder(
    binding: ViewDataBinding,
) : recycler.BaseViewHolder(binding) {

    init {
        // The holders set their click listeners once their row is first shown (their own fields
        // are set by then).
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                view.removeOnAttachStateChangeListener(this)
                attachListeners()
            }

            override fun onViewDetachedFromWindow(view: View) {}
        })
    }

    open fun attachListeners() = setupClickListeners()

    /** The row's click listeners (the holders override this or attachListeners). */
    open fun setupClickListeners() {}

    /** The row's context, as the chat holders call it (the base's property has the JVM name getContext). */
    @JvmName("rowContext")
    fun getContext(): android.content.Context = itemView.context

    /** The holders bind a chat row under one of these. */
    override fun bind(item: ListItem) = if (item is ChatItem) bind(item) else onBind(item)

    open fun bind(item: ChatItem) = onBind(item)

    open fun onBind(item: ListItem) {}
}
