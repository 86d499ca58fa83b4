/*
 * Exchanges the token from KakaoTokenParams for a Firebase credential through the auth repository
 * and emits whatever result comes back; z casts its params to KakaoTokenParams, so params of
 * another type throw ClassCastException.
 */
package app.auth.login

import io.ixteto.data.repo.auth.AuthRepository
import io.ixteto.data.repo.auth.AuthRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
import usecase.AnyEmitUseCase

/**
 * UseCase for Kakao Sign In to fetch the Firebase credential
 */
class KakaoSignInUseCase(private val authRepo: AuthRepository) :
    AnyEmitUseCase() {
    suspend fun fetchKakaoCredential(
        collector: FlowCollector<Any?>,
        params: KakaoTokenParams
    ) {
        val result =
            (authRepo as AuthRepositoryImpl).getKaKaoFirebaseCredential(params.token)
        collector.emit(result)
    }

    override suspend fun z(collector: FlowCollector<Any?>, params: Any?) {
        fetchKakaoCredential(collector, params as KakaoTokenParams)
    }
}
