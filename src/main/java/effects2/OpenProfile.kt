/*
 * Navigation action naming a profile by id or nickname; both default to null.
 */
package effects2

data class OpenProfile(val profileId: Int? = null, val profileNickname: String? = null) : NavigationAction
