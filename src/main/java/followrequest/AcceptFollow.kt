/*
 * Request action holding the profile and notification ids for accepting a follow.
 */
package followrequest

data class AcceptFollow(
    val profileId: Int,
    val notificationId: String
) : RequestAction
