/*
 * Records a finished upload for the cached profile. On IO it marks the profile's upload-complete
 * row and, in parallel, waits for the profile's feed page to yield its first non-empty list. It
 * then sends the upload-complete event carrying that list's size, plus a challenge event when one
 * applies. Both tracking launches start only once the count is known, and nothing is emitted to
 * the collector.
 */
package app.upload

import usecase.FlowUseCase
import app.analytics2.AnalyticsEvent
import app.prefs2.AuthLocalRepo
import app.db.insert.UploadCompleteDAO
import app.profile.follow.GetFeedPageAction
import app.profile.follow.ProfileParams
import io.ixteto.core.data.entity.UploadCompleteEntity
import io.ixteto.data.model.AnalyticUpload
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import lz.f0_2
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import io.ixteto.core.data.model.BaseResult

class UploadTracker(
    private val authLocalRepo: AuthLocalRepo,
    private val getFeedPageUseCase: GetFeedPageAction,
    private val uploadCompleteDAO: UploadCompleteDAO,
) : FlowUseCase<AnalyticUpload, Unit>() {

    override suspend fun execute(collector: FlowCollector<Unit>, value: AnalyticUpload) {
        // withContext returns only after every child launched inside it finishes, so execute ends
        // after the database write and both tracking calls, and rethrows any feed error delivered
        // to the continuation.
        withContext(Dispatchers.IO) {
            launch {
                ensureUploadComplete()
            }
            // Suspends until the feed collection resumes the continuation with a count or an error
            val url = suspendCancellableCoroutine<Int> { cont ->
                launch {
                    val feed = getFeedPageUseCase.invoke(ProfileParams(authLocalRepo.getCachingProfileId()))
                    feed
                        .filterIsInstance<BaseResult.Success<*>>()
                        .catch { error ->
                                if (!cont.isCompleted)
                                    cont.resumeWithException(error)
                            }
                        .filter { (it.data as? List<*>).orEmpty().isNotEmpty() }.collect {
                        // The isCompleted guard prevents a second resume, which would throw, once
                        // a count or an error has been delivered.
                        if (!cont.isCompleted)
                            cont.resume((it.data as? List<*>)?.size ?: 0)
                        // Cancels this collecting coroutine after the first count is delivered,
                        // stopping further feed collection.
                        cancel()
                    }
                    // Reached when the feed completes with no non-empty list, so the wait ends
                    // with a count of 0 instead of hanging.
                    if (!cont.isCompleted)
                        cont.resume(0)
                }
            }

            launch {
                // Only a challenge upload with a non-blank trackingCode produces this
                // AnalyticsEvent for the cached profile.
                if (value.type == "challenge") {
                    val eventId = value.trackingCode
                    if (!eventId.isNullOrBlank()) {
                        f0_2.trackEvent(
                            AnalyticsEvent(
                                eventId,
                                authLocalRepo.getCachingProfileId(),
                            )
                        )
                    }
                }
            }
            launch {
                processFeed(url, value, this@UploadTracker)
            }
        }
    }

    /**
     * Upsert for the cached profile: an existing row gets updateUpload(true, …), otherwise a new
     * UploadCompleteEntity is inserted.
     */
    suspend fun ensureUploadComplete() {
        val currentProfileId = authLocalRepo.getCachingProfileId()
        val old = uploadCompleteDAO.getById(currentProfileId)
        if (old != null) {
            uploadCompleteDAO.updateUpload(true, currentProfileId)
        } else {
            uploadCompleteDAO.insert(UploadCompleteEntity(currentProfileId))
        }
    }

    /**
     * The finished upload's analytics: the camera_upload_complete event of [upload] for the
     * signed-in profile, with the number of feeds its feed page holds now ([feedCount]).
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun processFeed(feedCount: Int, upload: AnalyticUpload, tracker: UploadTracker) {
        f0_2.trackEvent(upload.toCameraUploadCompleteEvent(authLocalRepo.getCachingProfileId(), feedCount))
    }
}
