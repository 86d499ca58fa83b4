/*
 * Calls the auth service's login with an external token and maps the reply to a BaseResult holding
 * a custom token. It then continues the sign-in with Firebase Auth. The listener hears the outcome
 * either way. On success it hears through the completion listener built by
 * getFirebaseAuthListener. On failure it is called directly with false and the ResponseException.
 */
package io.ixteto.data.repo.auth

import com.squareup.moshi.Types
import app.view.effects.ConfigHolder
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.doWhenFailureCoroutine
import io.ixteto.core.data.model.doWhenSuccessCoroutine
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.net.UnknownHostException
import retrofit2.HttpException

suspend fun KakaoLoginContinuation(repository: AuthRepositoryImpl, kakaoToken: String, listener: ((Boolean, Exception?) -> Unit)?): BaseResult<String> {

    val result = try {
        val apiResponse = repository.authService.loginWithKakao(kakaoToken)
        val header = apiResponse.header
        val body = apiResponse.body
        if (header != null && header.isSuccess == true) {
            if (body != null) {
                BaseResult.Success(body)
            } else {
                BaseResult.SuccessNoData
            }
        } else {
            BaseResult.Failure(ResponseException.from(apiResponse))
        }

    } catch (e: UnknownHostException) {
        // A host that cannot be resolved is reported with the code string "404" and the
        // exception's message. This clause catches it before the general Throwable branch can.
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (e: Throwable) {
        when (e) {
            is kotlin.coroutines.cancellation.CancellationException -> throw e
            is IOException -> BaseResult.Failure(ResponseException.from(e))
            is HttpException -> {
                try {
                    // Read the server's error body as a BaseResponse
                    val error = e.response()?.errorBody()?.string() ?: ""
                    val type: ParameterizedType = Types.newParameterizedType(
                        BaseResponse::class.java, String::class.java
                    )
                    val baseResponse: BaseResponse<Nothing?> = ConfigHolder.builtConfig.adapter<BaseResponse<Nothing?>>(
                        type, emptySet<Annotation>(), null
                    ).fromJson(error)!!
                    BaseResult.Failure(ResponseException.from(baseResponse))
                } catch (exception: java.lang.Exception) {
                    BaseResult.Failure(ResponseException.from(e))
                }
            }
            else -> BaseResult.Failure(ResponseException.from(e))
        }
    }

    // Sign in to Firebase with the returned custom token, or report the failure to the listener
    return result.doWhenSuccessCoroutine { responseToken ->
        repository._firebaseAuth.signInWithCustomToken(responseToken)
            .addOnCompleteListener(
                repository.getFirebaseAuthListener(
                    listener
                )
            )
    }.doWhenFailureCoroutine { responseException ->
        listener?.invoke(false, responseException)
    }
}
