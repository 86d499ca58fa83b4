package app.faq2

/**
 * Title and content are resource ids, resolved to text only when shown.
 */
data class FAQItem(val id: String, val titleResId: Int, val contentResId: Int)

/** The FAQ list's question entries, as FaqItems and FaqItemsSupplier name them. */
typealias FaqItem = FAQItem
