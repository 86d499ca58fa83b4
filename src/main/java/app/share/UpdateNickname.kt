/*
 * A links action that carries the nickname to update to.
 */
package app.share

data class UpdateNickname(val nickname: String): LinksAction
