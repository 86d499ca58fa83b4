package app.faq2

// Footer item
data class FooterItem(override val id: String = "", val text: Int) : FaqListItem
