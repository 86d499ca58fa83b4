/*
 * Effect telling the screen to open the channel of a non-private profile.
 */
package app.search4

data class NavigateToDetailChannel(
    val profileId: Int,
    val userId: String,
    val nickname: String,
    val avatar: String
) : ChatEvent {
}
