/*
 * Action whose nickname, possibly null, becomes the view model's check state.
 */
package app.nickname

data class CheckingNickName(val nickname: String?) : NicknameAction
