/*
 * Retrofit interface with one GET call, whose result is a CheckUnreadMessageResponse wrapped in
 * BaseResponse.
 */
package app.api

import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.response.CheckUnreadMessageResponse

import retrofit2.http.GET

interface MessageService {
    @GET("auth/v1/profiles/unread-message-count")
    suspend fun isExistUnreadMessage(): BaseResponse<CheckUnreadMessageResponse>
}
