/*
 * Holds one selected user id; toString labels the value Params.
 */
package app.channel

data class ProfileState(val selectedUserId: String) {
    override fun toString(): String = "Params(selectedUserId=$selectedUserId)"
}
