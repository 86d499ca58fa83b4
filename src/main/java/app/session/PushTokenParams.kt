/*
 * Holds the push token to upload; toString prints it under the Params label.
 */
package app.session

data class PushTokenParams(val fcmToken: String) {
    override fun toString(): String = "Params(fcmToken=$fcmToken)"
}
