/*
 * Holds the nickname and profile id used to build a profile share link.
 */
package app.profile.follow

data class NicknameShareParams(
    val nickname: String,
    val profileId: Int,
) {
    override fun toString(): String = "Params(nickname=$nickname, profileId=$profileId)"
}
