/*
 * Action that launches saving the given nickname through the update flow.
 */
package app.nickname

data class UpdateNickName(val nickname: String) : NicknameAction
