/*
 * Navigation action naming a hashtag by id or name; both default to null.
 */
package effects2

data class OpenHashTag(val hashTagId: Int? = null, val hashTagName: String? = null) : NavigationAction
