package selection.dialog

/**
 * One selectable row; entries whose text resource cannot be resolved are dropped.
 */
data class SelectionItem(
    val id: String,

    val textRes: Int,

    val colorRes: Int? = null,

    val listener: (() -> Unit)? = null,

)
