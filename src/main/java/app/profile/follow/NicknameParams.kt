/*
 * Carries the nickname to look up; toString labels it Params.
 */
package app.profile.follow

data class NicknameParams(val nickname: String) {
    override fun toString(): String = "Params(nickname=$nickname)"
}
