package app.faq2

// Header item
data class FaqHeader(override val id: String = "", val header: Int) : FaqListItem
