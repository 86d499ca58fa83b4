/*
 * Fetches the device's Firebase Cloud Messaging token, caches it locally, sends it to the auth
 * repository, and then emits whether a usable token was obtained. The upload method does all of
 * this work, and execute only delegates to it.
 */
package app.auth.login

import usecase.FlowUseCase
import com.google.firebase.messaging.FirebaseMessaging
import io.ixteto.data.repo.auth.AuthRepository
import io.ixteto.data.repo.auth.AuthRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl

class FcmTokenUploader(
    private val authRepo: AuthRepository,
    private val localAuthRepo: AuthLocalRepo
) : FlowUseCase<Unit, Boolean>() {
    suspend fun upload(collector: FlowCollector<Boolean>) {
        // Turns the token Task's success and failure callbacks into a single suspend call. A
        // failed fetch is rethrown from here, so in that case nothing is emitted.
        val token = suspendCancellableCoroutine<String> { continuation ->
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener {
                    continuation.resume(it)
                }
                .addOnFailureListener {
                    continuation.resumeWithException(it)
                }
        }
        // A null or blank token emits false and skips both the caching and the push.
        if (token.isNullOrBlank()) {
            collector.emit(false)
            return
        }

        (localAuthRepo as AuthLocalRepoImpl).setCachingFcmToken(token)
        (authRepo as AuthRepositoryImpl).pushToken(token)

        collector.emit(true)
    }

    // Entry point called by the base use case; takes no parameters.
    override suspend fun execute(collector: FlowCollector<Boolean>, params: Unit) {
        upload(collector)
    }
}
