package selection.dialog

/**
 * One selectable row; entries whose text resource cannot be resolved are dropped.
 */
data class SelectionItem(
    val id: String,

    val textRes: Int,

    val colorRes: Int? = null,

    val listener: (() -> Unit)? = null,

) {
    /** A row as the chat screen's menus name its parts: its text, colour and action. */
    @Suppress("UNCHECKED_CAST")
    constructor(id: String, text: Int, textColor: Int?, value: Any?) : this(id, text, textColor, value as (() -> Unit)?)
}
