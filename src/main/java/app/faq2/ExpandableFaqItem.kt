package app.faq2

// Expandable FAQ item
data class ExpandableFaqItem(
    override val id: String,
    val title: Int,
    val content: Int,
    var isExpand: Boolean
) : FaqListItem {
    /** The row's open state, under the name the list's click handler and holder use. */
    var isExpanded: Boolean
        get() = isExpand
        set(value) {
            isExpand = value
        }
}
