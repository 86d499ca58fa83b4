package session

import com.google.firebase.auth.FirebaseAuth

/**
 * The access token of the signed-in session: the current Firebase user's ID token, sent with each
 * backend request (x-access-token) and used to connect to the chat; empty while no one is signed in.
 */
object TokenHolder {
    @JvmStatic
    fun accessToken(): String = FirebaseAuth.getInstance().currentUser?.getIdToken(false)?.result?.token.orEmpty()

    @JvmStatic
    fun getAccessToken(): String = accessToken()

    @JvmStatic
    fun authToken(): String = accessToken()
}
