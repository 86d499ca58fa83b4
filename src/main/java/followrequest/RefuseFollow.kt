/*
 * Request action holding the profile and notification ids for refusing a follow.
 */
package followrequest

data class RefuseFollow(
    val profileId: Int,
    val notificationId: String
) : RequestAction
