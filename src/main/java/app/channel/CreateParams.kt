/*
 * Holds the user IDs used to create a group channel.
 */
package app.channel

data class CreateParams(val userIds: List<String>) {
    override fun toString(): String = "Params(userIds=$userIds)"
}
