/*
 * Empty-state row that holds a title resource and top and bottom padding resources.
 */
package app.music.category

data class EmptyItem(
    val titleResId: Int,
    val paddingTopRes: Int,
    val paddingBottomRes: Int
) : EffectRow {
    /**
     * Fixed, so every EmptyItem has the same id. Because it is not a constructor property, the
     * generated equals compares only the three resource fields.
     */
    override val id: String
        get() = "-1"

    /**
     * Mixes the constant id's hash with the three resource values, so equal items still hash
     * equally.
     */
    override fun hashCode(): Int =
        ((id.hashCode() * 31 + titleResId) * 31 + paddingTopRes) * 31 + paddingBottomRes

    override fun toString(): String =
        "Empty(id=$id, titleResId=$titleResId, paddingTopRes=$paddingTopRes, paddingBottomRes=$paddingBottomRes)"
}
