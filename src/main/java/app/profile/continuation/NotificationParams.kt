/*
 * Carries the reference holding the notifications and the id of the node CollectHost updates;
 * toString labels both as Params.
 */
package app.profile.continuation

import com.google.firebase.database.DatabaseReference

data class NotificationParams(val databaseRef: DatabaseReference, val notificationId: String) {
    override fun toString(): String = "Params(databaseRef=$databaseRef, notificationId=$notificationId)"
}
