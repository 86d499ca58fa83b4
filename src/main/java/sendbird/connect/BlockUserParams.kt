/*
 * Carries the id of the user to block, and toString labels it Params.
 */
package sendbird.connect

data class BlockUserParams(val userId: String) {
    override fun toString(): String = "Params(userId=$userId)"
}
