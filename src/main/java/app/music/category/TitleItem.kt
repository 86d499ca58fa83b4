package app.music.category

internal data class TitleItem(
	val id: String,
	val titleResId: Int
) {
	/**
	 * Only the id and resource id are printed, not the resolved text.
	 */
	override fun toString(): String {
		return "Title(id=${id}, titleResId=$titleResId)"
	}
}
