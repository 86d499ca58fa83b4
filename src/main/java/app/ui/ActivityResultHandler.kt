package app.ui

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.OpenableColumns

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import app.dispatch.MusicBottomSheetFragment
import app.viewmodel.dispatch
/* Left out with kinds 6 and 7 below.
import app.editor.action.AddVideoFrame
import app.editor.action.MusicSelected
*/
import app.events.request.GetAttendanceData
import app.feed4.CreateLocalStickerIntent
import app.feed4.StickerFragment
import app.qna.action.SelectPictureSuccess
/* Left out with kinds 6 and 7 below.
import app.video.metadata.VideoMetadataStore
import gallery.picker.GalleryPickerFragment
import intents.IntentExtras
*/
import androidx.core.os.BuildCompat
import androidx.core.os.BundleCompat
import media.toGifName
import qna.GetQnaData
import upload.UpdateTaggedProfiles

import io.ixteto.core.data.model.Profile
/* Left out with kind 6 below.
import io.ixteto.data.model.VideoRatio
import io.ixteto.lib.model.VideoInfo
*/
import io.ixteto.ui.fragments.main.benefits.mission.MissionFragment
import io.ixteto.ui.fragments.setting.help.qna.QnaFragment
import io.ixteto.ui.fragments.setting.help.qna.write.WriteQnaFragment
import io.ixteto.ui.ve.upload.main.UploadActivity

import java.io.File
import java.util.ArrayList

/**
 * kind decides what target and result are cast to. Kinds 4 and 5 expect a nullable Uri, and every
 * other kind expects an ActivityResult. A wrong pairing throws ClassCastException.
 */
class ActivityResultHandler<T>(@JvmField val target: Any, @JvmField val kind: Int) : ActivityResultCallback<T> {

    override fun onActivityResult(result: T) {
        when (this.kind) {
            /* Left out: kind 0 is the image cropper's intent chooser callback (CropImageIntentChooser of
               com.vanniktech:android-image-cropper, which the build holds); the app builds no kind 0.
            0 -> {
                val delegate = this.target as PhotoPickerDelegate
                val result = result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    // A result that has no data URI falls back to the capture URI.
                    val url = intent?.data ?: delegate.captureUri
                    delegate.host.activity.onImageSelected(url)
                } else {
                    // Any result that is not OK cancels and closes the host activity.
                    val hostActivity = delegate.host.activity
                    hostActivity.setResult(Activity.RESULT_CANCELED)
                    hostActivity.finish()
                }
            }
            */
            1 -> {
                val onResult = this.target as (ActivityResult) -> Unit
                val result = result as ActivityResult
                onResult.invoke(result)
            }
            2 -> {
                val fragment = this.target as MissionFragment
                val result = result as ActivityResult
                // The result code is not checked here. Only the success extra triggers a reload.
                if (result.data?.getBooleanExtra("ATTENDANCE_SUCCESS", false) == true) {
                    fragment.requireViewModel().dispatch(GetAttendanceData.instance)
                }
            }
            3 -> {
                val fragment = this.target as QnaFragment
                val result = result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // An OK result with no intent is ignored.
                    val intent = result.data ?: return
                    if (intent.getBooleanExtra("POST_WRITE_QNA_SUCCESS", false)) {
                        fragment.requireViewModel().dispatch(GetQnaData)
                    }
                }
            }
            4 -> {
                val fragment = this.target as WriteQnaFragment
                // A null Uri means nothing was picked.
                val result = result as Uri?
                if (result != null) {
                    fragment.requireViewModel().dispatch(SelectPictureSuccess(result))
                }
            }
            5 -> {
                val fragment = this.target as StickerFragment
                val result = result as Uri?
                if (result == null) return
                val context = fragment.requireContext()
                val applicationContext = context.applicationContext
                var fileName: String? = null
                // Only file and content URIs yield a name. Any other scheme leaves it null, and no
                // sticker is created.
                when (result.scheme) {
                    "file" -> fileName = result.path?.let { File(it).name }
                    "content" -> {
                        val cursor = applicationContext.contentResolver.query(
                            result, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null
                        )
                        cursor?.let { cur ->
                            // a cursor that can't be read leaves the name unset
                            try {
                                cur.moveToFirst()
                                fileName =
                                    cur.getString(cur.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            } catch (e: Throwable) {
                            }
                            // The cursor is closed even when reading fails, because the catch
                            // swallows every error.
                            cur.close()
                        }
                    }
                }
                // Text after the first dot is dropped, so "cat.anim.gif" becomes "cat". A name
                // with no dot is kept whole.
                fileName?.let { fileNew ->
                    val cleanName = fileNew.substringBefore(".")
                    val stringResponse = cleanName.toGifName()
                    fragment.viewModel.dispatch(
                        CreateLocalStickerIntent(
                            result,
                            stringResponse
                        )
                    )
                }
            }
            /* Left out: kinds 6 and 7 hand the trimmed gallery clip (AddVideoFrame) and the used sound
               (MusicSelected) to the editor session's store, VideoMetadataStore, whose frame actions and events
               the camera part joins (lo-camera: VideoMetadataStore.dispatch, recordEvents); they join with it.
            6 -> {
                val fragment = this.target as GalleryPickerFragment
                val result = result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data ?: return
                    val selectInfo: VideoInfo? = when {
                        // Older releases use the untyped getter with a safe cast, so an extra of
                        // the wrong type reads as null.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> IntentExtras.getParcelableExtra(
                            intent,
                            "VideoInfoResultKey",
                            VideoInfo::class.java
                        ) as VideoInfo?
                        else -> intent.getParcelableExtra<Parcelable>("VideoInfoResultKey") as? VideoInfo
                    }
                    // A missing VideoInfo does nothing. A missing gallery type becomes an empty
                    // string.
                    selectInfo?.let { mediaInfo ->
                        val galleryType = intent.getStringExtra("GalleryTypeResultKey") ?: ""
                        val ratio: VideoRatio? = when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> IntentExtras.getParcelableExtra(
                                intent,
                                "VideoRatioResultKey",
                                VideoRatio::class.java
                            ) as VideoRatio?
                            else -> intent.getParcelableExtra<Parcelable>("VideoRatioResultKey") as? VideoRatio
                        }
                        // A missing duration reads as 0.
                        val totalDuration = intent.getLongExtra("VideoTotalDurationKey", 0L)
                        fragment.dismiss()
                        val videoInfo = fragment.videoStoreLazy.value as VideoMetadataStore
                        videoInfo.dispatch(
                            AddVideoFrame(
                                totalDuration = totalDuration,
                                ratio = ratio,
                                videoInfo = mediaInfo,
                                galleryType = galleryType,
                                isNavigate = true
                            )
                        )

                    }

                }
            }
            7 -> {
                val fragment = this.target as MusicBottomSheetFragment
                val result = result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val videoInfo = fragment.videoStoreLazy.value as VideoMetadataStore
                    // A music selection is posted only for an OK result.
                    videoInfo.post(MusicSelected)
                    fragment.dismiss()
                }

            }
            */
            else -> {
                // Every kind other than 0 to 7 lands here and needs an UploadActivity target.
                val activity = this.target as UploadActivity
                val result = result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val extras = result.data?.extras ?: return
                    val friendsTagged: ArrayList<Profile>? = when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                            // typed lookup only where it is supported
                            if (BuildCompat.isAtLeastU()) {
                                BundleCompat.getParcelableArrayList(
                                    extras,
                                    "TaldeRioKey",
                                    Profile::class.java
                                )
                            } else {
                                extras.getParcelableArrayList("TaldeRioKey")
                            }
                        else -> extras.getParcelableArrayList("TaldeRioKey")
                    }
                    // A missing tag list leaves the tagged profiles unchanged.
                    friendsTagged?.let { list ->
                        activity.getUploadViewModel().dispatch(
                            UpdateTaggedProfiles(list.toList())
                        )
                    }
                }
            }
        }

    }
}
