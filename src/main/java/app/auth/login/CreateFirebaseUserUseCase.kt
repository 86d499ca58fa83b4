/*
 * Creates a user through the auth repository with a fixed mode string and four true flags, then
 * emits the repository result; z ignores its params entirely.
 */
package app.auth.login

import io.ixteto.data.repo.auth.AuthRepository
import io.ixteto.data.repo.auth.AuthRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
import usecase.AnyEmitUseCase

/**
 * UseCase for creating a Firebase-only user.
 */
class CreateFirebaseUserUseCase(private val authRepo: AuthRepository) :
    AnyEmitUseCase() {
    suspend fun createUser3(collector: FlowCollector<Any?>) {
        // Needs authRepo to be an AuthRepositoryImpl, or the cast throws.
        val result = (authRepo as AuthRepositoryImpl).createUser(
            "USER_CREATE_FIREBASE_ONLY", true, true, true, true)
        collector.emit(result)
    }

    override suspend fun z(collector: FlowCollector<Any?>, params: Any?) {
        createUser3(collector)
    }

}
