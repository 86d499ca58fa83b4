/*
 * Placeholder list item that the follow adapters show as a shimmer row.
 */
package profile.follow

data class Shimmer(
	override val id: String,
) : ProfileListItem
