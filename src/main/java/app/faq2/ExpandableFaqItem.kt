package app.faq2

// Expandable FAQ item
data class ExpandableFaqItem(
    override val id: String,
    val title: Int,
    val content: Int,
    var isExpand: Boolean
) : FaqListItem
