/*
 * Binds the two text-pair notification layouts and wires each row tap to ClickHandler. The
 * constructor chosen fixes viewType, which bind then uses to pick the binding class and the item
 * subtype it fills. An item of the wrong subtype is still stored, but the views are left
 * untouched.
 */
package app.ui.notification

import app.notification.BaseViewHolder
import app.notification.CreateReviewItem
import app.notification.ItemCallback
import app.notification.NotificationItem
import app.notification.QnaItem
import app.ui.extensions.clicks
import app.ui.listener.ClickHandler
import app.binding.TextPairBinding
import app.binding.TextPairBinding2
import logging.logError
import androidx.databinding.ViewDataBinding

/**
 * Two-layout holder for text-pair notifications. A tap on the row runs [ClickHandler]: the creator review row's
 * (viewType 0) opens its link, the Q&A answer row's (viewType 1) its link or the Q&A screen.
 */
class BaseNotificationViewHolder : BaseViewHolder {
    override val binding: ViewDataBinding
    override val callback: ItemCallback
    val viewType: Int

    /**
     * viewType 1 marks the TextPairBinding layout; bind relies on it when it casts binding back.
     */
    constructor(binding: TextPairBinding, callback: ItemCallback) : super(binding, callback) {
        this.viewType = 1
        this.binding = binding
        this.callback = callback
        binding.root.clicks(ClickHandler(this, ClickHandler.ACTION_NOTIFICATION_QNA_ROOT_VIEW_CLICK))
    }


    constructor(binding: TextPairBinding2, callback: ItemCallback) : super(binding, callback) {
        this.viewType = 0
        this.binding = binding
        this.callback = callback
        binding.root.clicks(ClickHandler(this, ClickHandler.ACTION_NOTIFICATION_ROOT_VIEW_CLICK))
    }


    /**
     * item is stored before any type check, so ClickHandler sees the latest data even when the
     * views are not updated.
     */
    override fun bind(data: NotificationItem) {
        when (viewType) {
            0 -> bindTextItem(data)
            else -> {
                this.item = data
                if (data is QnaItem) {
                    // A failed cast or a missing string resource is logged rather than thrown,
                    // which leaves the row partly bound.
                    try {
                        (binding as TextPairBinding).apply {

                            val context = root.context
                            text = data.pushDate
                            // With no contentResId the summary keeps whatever the binding last
                            // held.
                            data.contentResId?.let {
                                setSummary(context.getString(it))
                            }
                        }
                    } catch (t: Throwable) {
                        t.logError()
                    }
                }
            }
        }
    }

    private fun bindTextItem(data: NotificationItem) {
        this.item = data
        if (data !is CreateReviewItem) return
        try {
            (binding as TextPairBinding2).apply {
                val context = root.context
                text = data.pushDate
                data.contentResId?.let {
                    setSummary(context.getString(it))
                }
            }
        } catch (t: Throwable) {
            t.logError()
        }
    }

}
