package app.dialog2

/**
 * The id links a displayed row back to this item's listener when the row is selected.
 */
data class SelectionItem(
    val id: String,
    val text: String,
    val colorRes: Int? = null,
    val listener: (() -> Unit)? = null
) {
    override fun toString(): String =
        "SelectionItemString(id=$id, text=$text, colorRes=$colorRes, listener=$listener)"
}
