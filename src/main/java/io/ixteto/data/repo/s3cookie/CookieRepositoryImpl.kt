/*
 * Fetches a cookie from ConfigService on the injected dispatcher, caches an accepted one in
 * CookieLocalRepo and reports the outcome as a BaseResult. getCookie converts the body with
 * toCookieString and rewraps that string with the original header. It then applies the same
 * success test and error mapping as ReplyRepositoryImpl. getCurrentCookie reads cachingCookie
 * directly rather than calling the service, so it returns the last cookie an accepted getCookie
 * stored.
 */
package io.ixteto.data.repo.s3cookie

import retrofit2.HttpException
import app.view.effects.ConfigHolder as Config
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.response.toCookieString
import app.cookie.CookieLocalRepo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.api.ConfigService
import java.io.IOException
import java.net.UnknownHostException
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class CookieRepositoryImpl(
    private val configService: ConfigService,
    private val dispatcher: CoroutineDispatcher,
    private val cookieLocalRepo: CookieLocalRepo
) : CookieRepository {
    /**
     * Same error mapping as the other repositories, but an accepted cookie is cached before the
     * result is built.
     */
    override suspend fun getCookie(): BaseResult<String> = withContext(dispatcher) {
        try {
            val response = configService.getCookie()
            val cookies = response.body?.toCookieString()
            // Only a successful header with a cookie replaces the cache; a failure keeps the held one.
            if (response.header?.isSuccess == true && cookies != null) cookieLocalRepo.cachingCookie = cookies
            // Rewrapping keeps the server header, so a failed call builds its ResponseException
            // from the same header fields.
            val data = BaseResponse(
                header = response.header,
                body = cookies
            )
            // A success header with no cookie, e.g. a null body, gives SuccessNoData and leaves
            // the cache unchanged.
            if (data.header != null && data.header!!.isSuccess == true){
                data.body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData
            } else {
                BaseResult.Failure(ResponseException.from(data))
            }
        } catch (e: UnknownHostException) {
            // Caught before Throwable because it is also an IOException; it maps to code "404"
            // with the exception message.
            BaseResult.Failure(ResponseException.from("404", e.message))
        } catch (e: Throwable) {
            when(e) {
                is IOException -> {
                    // network error
                    BaseResult.Failure(ResponseException.from(e))
                }
                is HttpException -> {
                    // Parses the HTTP error body as a BaseResponse<String> to keep the server
                    // header. On any parse failure, the Failure is built from the HttpException
                    // instead.
                    try {
                        val errorBody = e.response()?.errorBody()?.string() ?: ""
                        val adapter = Config.moshi.adapter<BaseResponse<String>>(Types.newParameterizedType(BaseResponse::class.java, String::class.java), Util.NO_ANNOTATIONS, null)
                        val baseResponse = adapter.fromJson(errorBody)
                        BaseResult.Failure(ResponseException.from(baseResponse))
                    } catch (err: Exception) {
                        BaseResult.Failure(ResponseException.from(e))
                    }
                }
                else -> {
                    BaseResult.Failure(ResponseException.from(e))
                }
            }
        }
    }

    /**
     * Does no fetching. Before any accepted getCookie, this returns whatever CookieLocalRepo
     * already holds.
     */
    override fun getCurrentCookie(): String {
        return cookieLocalRepo.cachingCookie
    }
}
