/*
 * Runs a generic HTTP call described by RequestParams and emits the result as a JSON string. The
 * body is parsed into a map, sent through the repository by the lowercase method name, and the
 * response is serialized again. An HTTP error with a non-blank body is emitted like a success, so
 * collectors must tell the two apart by content.
 */
package network.request

import usecase.FlowUseCase
import com.google.gson.Gson
import io.ixteto.core.data.exception.EmptyErrorException
import io.ixteto.data.repo.etc.ExternalDataSource
import io.ixteto.data.repo.etc.OtherRepository
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

/* Sends the request through the repository and emits the response as JSON */
class RemoteRequestHandler(
    private val otherRepo: ExternalDataSource
) : FlowUseCase<RequestParams, String>() {

    override suspend fun execute(collector: FlowCollector<String>, params: RequestParams) {
        try {

            val gson = Gson()
            // A null body gives a null map. GET then sends no query values, while POST and DELETE
            // get null.
            val jsonBody = gson.fromJson(params.body, HashMap::class.java) as HashMap<*,*>?

            val response: Any? = when (params.method) {
                "get" -> {
                    val map = buildMap<String, String> {
                        // Every key and value must be a JSON string. A number comes back from Gson
                        // as a Double, so the cast throws, and the error is rethrown unchanged
                        // below.
                        jsonBody?.forEach { (key, value) -> put(key as String, value as String) }
                    }

                    (otherRepo as OtherRepository).get(params.url,map)
                }
                "post" -> {
                    (otherRepo as OtherRepository).post(params.url,jsonBody)
                }
                "delete" -> {

                    (otherRepo as OtherRepository).delete(params.url,jsonBody)
                }
                else -> {
                    // should not fall here.
                    throw Exception("Unknown HTTP Method")
                }
            }
            val jsonResponse = gson.toJson(response)
            collector.emit(jsonResponse ?: "")
        } catch (e: java.lang.Exception) {
            if(e is HttpException){
                try {
                    // Reading the error body happens inside this try, so a failure there becomes
                    // "Invalid error response". A blank body rethrows the original HttpException
                    // instead.
                    val errorResponse = e.response()?.errorBody()?.string() ?: ""
                    if(errorResponse.isBlank()) throw EmptyErrorException()
                    collector.emit(errorResponse)

                } catch (emptyError: EmptyErrorException) {
                    /*in case of blank body, toss HttpException over*/
                    throw e
                }  catch (error: java.lang.Exception){
                    throw Exception("Invalid error response")
                }
            }else{
                // Any other exception, including a method name other than "get", "post" or
                // "delete", passes through unchanged.
                throw e
            }
        }
    }

}
