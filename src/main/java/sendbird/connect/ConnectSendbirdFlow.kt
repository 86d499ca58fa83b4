/*
 * Connects the current profile to Sendbird chat as a flow that emits the connected User. The
 * cached profile id is read from the auth repository and checked first. An invalid id fails the
 * flow with a Throwable before connect is called. A valid id goes to SendbirdChat.connect, passed
 * through m_2.x1 with the token from TokenHolder, and SendbirdConnectHandler receives the
 * continuation, this use case and the raw id.
 */
package sendbird.connect

import usecase.FlowUseCase
import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl
import com.sendbird.android.SendbirdChat
import com.sendbird.android.user.User
import support.isInvalidId
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.m_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import session.TokenHolder

class ConnectSendbirdFlow(
    @JvmField val authLocalRepo: AuthLocalRepo,
) : FlowUseCase<Unit, User>() {

    override suspend fun execute(collector: FlowCollector<User>, parameter: Unit): Unit = with(collector) {
        // Suspends until the continuation is resumed, then emits the connected user once. authLocalRepo must be
        // an AuthLocalRepoImpl, or the cast throws.
        emit(
            suspendCancellableCoroutine { continuation ->
                val cachingProfileId = (authLocalRepo as AuthLocalRepoImpl).getCachingProfileId()
                // If the id is invalid, the exception is resumed into the coroutine, so emit never
                // runs and the collector sees the failure.
                if (cachingProfileId.isInvalidId()) {
                    continuation.resumeWithException(Throwable("Connect user failed. Profile is invalid!"))
                } else SendbirdChat.connect(
                    m_2.x1(cachingProfileId),
                    TokenHolder.authToken(),
                    SendbirdConnectHandler(continuation, this@ConnectSendbirdFlow, cachingProfileId),
                )
            },
        )
    }
}
