/*
 * Turns the token in LineTokenParams into a Firebase credential through the auth repository and
 * emits the result; z casts params to LineTokenParams and the repository to AuthRepositoryImpl,
 * and either cast throws on another type.
 */
package app.auth.login

import io.ixteto.data.repo.auth.AuthRepository
import io.ixteto.data.repo.auth.AuthRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
import usecase.AnyEmitUseCase

// LINE SignIn UseCase
class LineSignInUseCase(private val authRepo: AuthRepository) :
    AnyEmitUseCase() {
    suspend fun fetchLineCredential(
        collector: FlowCollector<Any?>,
        params: LineTokenParams
    ) {
        val result =
            (authRepo as AuthRepositoryImpl).getLINEFirebaseCredential(params.token)
        collector.emit(result)
    }

    override suspend fun z(collector: FlowCollector<Any?>, params: Any?) {
        fetchLineCredential(collector, params as LineTokenParams)
    }
}
