package session

import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

/**
 * The signed-in user's access token (the Firebase ID token) that the backend's requests carry and
 * the chat connection is opened with; empty while nobody is signed in.
 */
object TokenHolder {
    @JvmStatic
    fun getAccessToken(): String {
        val user = FirebaseAuth.getInstance().currentUser ?: return ""
        return try {
            Tasks.await(user.getIdToken(false)).token ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun accessToken(): String = getAccessToken()

    @JvmStatic
    fun authToken(): String = getAccessToken()

    @JvmStatic
    fun getToken(): String = getAccessToken()
}
