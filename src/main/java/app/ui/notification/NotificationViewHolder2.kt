/*
 * Shows one notification in a TitleImageBinding. Construction puts setOnSingleClickListener
 * handlers on the row and on tvContent, both through NotificationClickAction. bind stores the
 * item, fills a string resource with the profile nickname and the UTC day of createdAt for the
 * content text, and sets the subtitle, description and title.
 */
package app.ui.notification

import android.text.method.LinkMovementMethod
import android.view.View
import spans.BindableHolder
import app.binding.TitleImageBinding
import app.notification.BaseViewHolder
import app.notification.ItemCallback
import app.notification.NotificationItem
import app.span.SpanClickHandler
import app.text.TextFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class NotificationViewHolder2(
    override val binding: TitleImageBinding,
    callback: ItemCallback
) : BaseViewHolder(binding, callback), BindableHolder {

    override fun onClick(view: View) {
    }

    init {
        // Click handling for the whole row and for the content text
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(binding.root, 0L, NotificationClickAction(callback, this, 0), 3)
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(binding.tvContent, 0L, NotificationClickAction(callback, this, 1), 3)
    }

    override fun onHeaderChanged(s: String) {
    }

    override fun bind(item: NotificationItem) {
        currentItem = item
        val itemValue = item.createdAt()
        val profileValue = item.profile
        val profileName = profileValue?.nickname
        val messageCode = item.messageResId()

        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()

        // A missing date, nickname or resource id leaves labelText null, and so does id 0, which
        // no Android resource has.
        val descriptionText = if (itemValue != null && profileName != null && messageCode != null && messageCode != 0) {
            // A createdAt that does not parse as UTC yyyy-MM-dd HH:mm:ss falls back to the current
            // time, so the label then shows today's UTC day.
            val date = try {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.parse(itemValue)
            } catch (e: Exception) {
                Date()
            }

            // Only the day is kept, in UTC: a stamp at 23:30:00 keeps its own day even on a device
            // set to UTC+2.
            val formattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(date)

            // Falls back to an empty message when the template can't be resolved
            var message = ""
            // The nickname fills the template's first argument and the formatted date its second.
            try {
                message = rootBinding.root.context.getString(
                    messageCode,
                    profileName,
                    formattedDate
                )
            } catch (e: Exception) {
            }
            TextFormatter.formatLinks(rootBinding.root.context, message, SpanClickHandler())
        } else {
            null
        }
        binding.labelText = descriptionText
        binding.setSubtitle(item.subtitle())
        // description gets the raw createdAt string, not the formatted day built above.
        binding.setDescription(item.createdAt())
        binding.setTitle(item.profile?.createToEarnType)
    }
}
