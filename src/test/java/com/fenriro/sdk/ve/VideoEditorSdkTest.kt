/*
 * Exercises the video SDK without the app. A timeline is written to a Parcel and read back. An
 * export with no licence is run through ForegroundExportFlowManager and polled until it leaves
 * Inactive. The gallery validation wrapper is checked on a uri with no known MIME type, and the
 * expired-token watermark bitmap is loaded. Each test builds its own objects; only the draw
 * parameters are shared.
 */
package com.fenriro.sdk.ve

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.os.ParcelUuid
import android.util.Size
import org.robolectric.RuntimeEnvironment
import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.data.MediaDataGalleryValidationWrapper
import com.fenriro.sdk.core.data.MediaDataGalleryValidator
import com.fenriro.sdk.core.data.MediaValidationResultType
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.export.data.DefaultExportErrorParser
import com.fenriro.sdk.export.data.DefaultPublishManager
import com.fenriro.sdk.export.data.ExportError
import com.fenriro.sdk.export.data.ExportProgressListener
import com.fenriro.sdk.export.data.ExportResult
import com.fenriro.sdk.export.data.ExportResultData
import com.fenriro.sdk.export.data.ExportTaskParams
import com.fenriro.sdk.export.data.ExportedPreview
import com.fenriro.sdk.export.data.ForegroundExportFlowManager
import com.fenriro.sdk.export.data.SimpleExportBundleProvider
import com.fenriro.sdk.export.internal.ExportDataProvider
import com.fenriro.sdk.core.AspectRatio
import com.fenriro.sdk.ve.data.VideoBackgroundType
import com.fenriro.sdk.ve.data.VideoDrawParams
import com.fenriro.sdk.ve.data.VideoScaleType
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.domain.calculateDuration
import com.fenriro.sdk.ve.domain.containsPipVideo
import com.fenriro.sdk.ve.domain.infoSourceType
import com.fenriro.sdk.ve.effects.Effects
import com.fenriro.sdk.ve.effects.watermark.ExpiredTokenWatermarkProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The plain Application: the video SDK needs none of the app's start.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoEditorSdkTest {

    /**
     * One set of draw parameters is shared by both clips, so it plays no part in telling them
     * apart after the round trip.
     */
    private val drawParams = VideoDrawParams(VideoScaleType.CenterInside(VideoBackgroundType.Black))

    // The edited timeline goes from the editor to the export screen in a parcel: each clip, with
    // its trim window, rotation and sources, must come back in place.
    @Test
    fun timelineSurvivesParcel() {
        // A gallery clip with a 10 s source trimmed to the window from 2_000 to 7_500 ms, rotated
        // 90 degrees and given a fixed uuid, so that equality after the round trip does not hinge
        // on a generated id.
        val trimmed = VideoRecordRange(
            ParcelUuid.fromString("00000000-0000-0000-0000-000000000001"), 10_000L, 1f,
            Uri.parse("content://media/video/1"), "video/mp4", 2_000L, 7_500L, Rotation.ROTATION_90,
            drawParams, VideoSourceType.GALLERY, null, false, Uri.EMPTY, 1f, true
        )
        // A camera clip with picture-in-picture applied and an extra audio track at half volume;
        // it sets no trim window, so its whole 3 s counts.
        val camera = VideoRecordRange(
            durationMs = 3_000L, speed = 1f, sourceUri = Uri.parse("file:///camera.mp4"),
            drawParams = drawParams, type = VideoSourceType.CAMERA, pipApplied = true,
            additionalAudioSourceUri = Uri.parse("file:///pip.m4a"), additionalAudioSourceVolume = 0.5f,
            containsAudio = false
        )
        val timeline = VideoRangeList(listOf(trimmed, camera))

        val parcel = Parcel.obtain()
        timeline.writeToParcel(parcel, 0)
        // The parcel is rewound to the start before reading; otherwise the read would begin where
        // the writing ended.
        parcel.setDataPosition(0)
        val read = VideoRangeList.CREATOR.createFromParcel(parcel)

        assertEquals(timeline, read)
        // The total duration is the trimmed window plus the full camera clip: (7_500 - 2_000) +
        // 3_000 = 8_500 ms.
        assertEquals(5_500L + 3_000L, read.data.calculateDuration())
        assertTrue(read.containsPipVideo())
        // The camera clip reports PIP as its source type because its picture-in-picture flag is
        // set.
        assertEquals(VideoSourceType.PIP, read.data[1].infoSourceType())
    }

    // No licence key is made, so the licence check refuses and the export ends with that error
    // before any preview or video is asked for.
    @Test
    fun exportIsRefusedWithoutLicence() {
        // Records whether a preview or an export was ever asked for; the returned deferreds never
        // complete, so the test relies on the licence refusal coming first.
        val requests = mutableListOf<String>()
        val provider = object : ExportDataProvider {
            override fun requestPreviewAsync(params: ExportTaskParams): Deferred<Result<ExportedPreview>> {
                requests += "preview"
                return CompletableDeferred()
            }

            override fun requestExportAsync(params: ExportTaskParams, progressListener: ExportProgressListener): Deferred<List<ExportResultData>> {
                requests += "export"
                return CompletableDeferred()
            }

            override fun requestStopExport() {}
        }
        val manager = ForegroundExportFlowManager(
            exportDataProvider = provider,
            exportDir = Uri.EMPTY,
            publishManager = DefaultPublishManager(),
            errorParser = DefaultExportErrorParser(),
            exportBundleProvider = SimpleExportBundleProvider(),
            eventConverter = { emptyMap() },
        )

        // An empty timeline with a 720x1280 cover and a 9:16 aspect, which is enough for the flow
        // to start.
        manager.startExport(
            ExportTaskParams(VideoRangeList(emptyList()), Effects(), emptyList(), 1f, coverFrameSize = Size(720, 1280), aspect = AspectRatio(9.0 / 16))
        )
        // Polls for up to 5 s, running the posted main-looper work and sleeping so that background
        // work can move the result on from Inactive.
        val deadline = System.currentTimeMillis() + 5_000
        while (manager.resultData.value == ExportResult.Inactive && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(ExportResult.Error(ExportError.INVALID_LICENSE), manager.resultData.value)
        assertTrue(requests.isEmpty())
    }

    // A gallery video whose MIME type the resolver doesn't know goes to the video check by its uri.
    @Test
    fun galleryVideoWithoutMimeTypeIsCheckedAsVideo() {
        // Builds a validator that always answers with the given result, so the outcome shows which
        // of the two was consulted.
        fun validator(result: MediaValidationResultType) = object : MediaDataGalleryValidator {
            override fun getValidationResult(uri: Uri) = result
        }
        // Only the first validator answers VALID_FILE, so that result proves the uri was routed to
        // it.
        val wrapper = MediaDataGalleryValidationWrapper(
            RuntimeEnvironment.getApplication(),
            validator(MediaValidationResultType.VALID_FILE),
            validator(MediaValidationResultType.UNSUPPORTED_FORMAT)
        )

        // A media documents uri whose id is video:7, URL-encoded; no MIME type is registered for
        // it here.
        assertEquals(MediaValidationResultType.VALID_FILE, wrapper.validate(Uri.parse("content://com.android.providers.media.documents/document/video%3A7")))
    }

    // An export without the licence carries the expired-token watermark, read from the SDK's art.
    @Test
    fun expiredTokenWatermarkIsDrawn() {
        // Loads the bitmap from the SDK's own resources; a non-null bitmap with a positive width
        // and height means the art was found and decoded.
        val bitmap = ExpiredTokenWatermarkProvider(RuntimeEnvironment.getApplication()).getWatermarkBitmap()

        assertNotNull(bitmap)
        assertTrue(bitmap!!.width > 0 && bitmap.height > 0)
    }
}
