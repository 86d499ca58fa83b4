/*
 * Event carrying a saved nickname to the screen.
 */
package app.nickname

data class UpdatedNickName(val nickname: String) : NicknameEvent
