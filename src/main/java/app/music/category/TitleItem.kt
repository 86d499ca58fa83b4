package app.music.category

internal data class TitleItem(
	val id: String,
	val titleResId: Int
) {
	/** The title's string resource, under the name the follow lists' diff callback reads. */
	val stringId: Int get() = titleResId

	/**
	 * Only the id and resource id are printed, not the resolved text.
	 */
	override fun toString(): String {
		return "Title(id=${id}, titleResId=$titleResId)"
	}
}
