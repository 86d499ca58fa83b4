/*
 * Declares Retrofit endpoints for attendance creation and lists, weekly watch time, and events.
 */
package app.api

import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.response.AttendanceResponse
import io.ixteto.core.data.model.response.EventResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface BenefitsService {

    /**
     * Without a leading slash, the path resolves against the base URL's path. The body is typed
     * Any.
     */
    @POST("resource/v1/attendances")
    suspend fun createAttendance(
        @Body request: Any
    ): BaseResponse<Boolean>

    @GET("resource/v1/attendances")
    suspend fun getAttendances(): BaseResponse<List<AttendanceResponse>>

    @GET("resource/v1/watch-to-earn/report/weekly")
    suspend fun getWeeklyWatchingTime(): BaseResponse<Long>

    @GET("resource/v1/events")
    suspend fun getEvents(): BaseResponse<List<EventResponse>>
}
