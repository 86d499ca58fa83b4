package app.event.list

import app.benefits.BenefitsFragmentHolder
import app.binding.ProfileItemBinding3 as ImageTextBinding
import date.util.DateFormatHolder

class EventViewHolder(override val binding: ImageTextBinding, private val listener: BenefitsFragmentHolder?) : BaseEventViewHolder(binding) {

    /**
     * Read by the click action. It is null when the row holds no EventData.
     */
    private var currentItem: EventData? = null

    // ViewHolder에 빅딩하는 메서드
    override fun bindItem(item: ContactsScreen) {
        when (item) {
            is EventData -> {
                currentItem = item
                // A blank image url shows the placeholder; the period and the ended mark are still written.
                binding.apply {
                    imageUrl = item.event.imageUrl.takeIf { !it.isBlank() }
                    isVisible = item.event.isEnd
                    setCaption(DateFormatHolder.transform(item.event.startDateTime, item.event.endDateTime))
                }
            }
            is ContactsScreen -> {
                // Clearing the item makes a later click do nothing.
                currentItem = null
            }
        }
    }

    override fun onViewRecycled() {
        // Default delay and options; only the click action is supplied
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(binding.iconView, 0L, {
            // Nothing happens unless both an EventData and a listener are present.
            currentItem?.let { item -> listener?.onItemClick(item.event) }
        }, 3)
    }
}
