/*
 * Effect carrying the followed profile's nickname for the follow snackbar; equality and hash
 * depend on nickname alone, so two effects with the same nickname compare equal.
 */
package app.profile.actions

class ShowFollowedToastEffect(val nickname: String) :
    ProfileEffect {
    override fun toString(): String {
        return "ShowFollowedToast(nickname=$nickname)"
    }

    override fun hashCode(): Int {
        return nickname.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowFollowedToastEffect) return false

        if (nickname != other.nickname) return false

        return true
    }
}
