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
    /** A row with the default colour that runs [listener] when picked. */
    constructor(id: String, text: String, listener: () -> Unit) : this(id, text, null, listener)

    override fun toString(): String =
        "SelectionItemString(id=$id, text=$text, colorRes=$colorRes, listener=$listener)"
}
