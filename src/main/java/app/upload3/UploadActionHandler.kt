/*
 * Routes screen actions by a fixed action id. Ids 0 to 4, 6 and 7 are view clicks handled by
 * onClick, 5 toggles video playback, 8 forwards a Throwable to the upload view model's error
 * handler, and any other id adds a HashTag. Click actions open dialogs, launch the BrisaNo screen,
 * start the upload, close the activity or show thumbnail selection.
 */
package app.upload3

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.viewmodel.dispatch
import androidx.core.os.bundleOf
import app.ui.upload.UploadAccessSheet as AccessTypeDialog
import ui.ve.texteditor.TextEditorDialog
import events.PlayEvent as PauseVideo
import events.PauseEvent as PlayVideo
import upload.progress.UploadProgressDialog
import app.upload4.AddHashTag
import app.upload4.StartUploadVideo as StartUpload
import com.google.android.exoplayer2.ui.StyledPlayerView
import io.ixteto.core.data.model.HashTag
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.data.model.UploadArgument
import io.ixteto.ui.ve.upload.brisano.UploadBrisaNoActivity
import io.ixteto.ui.ve.upload.main.UploadActivity
import io.ixteto.ui.ve.upload.main.tvSelectThumbnail
import io.ixteto.ui.ve.upload.thumbnail.model.UploadAccessType

class UploadActionHandler(
    private val activity: UploadActivity,
    private val actionId: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (actionId) {
            // Each branch casts p1 to the type its id expects, so an argument of the wrong type
            // throws ClassCastException.
            0, 1, 2, 3, 4, 6, 7 -> onClick(p1 as View)
            5 -> {
                p1 as StyledPlayerView
                val player = activity.editorViewModel.player
                // A null player counts as not playing, so PlayVideo is dispatched.
                if ((player as com.google.android.exoplayer2.BasePlayer?)?.isPlaying() == true) activity.editorViewModel.dispatch(PauseVideo)
                else activity.editorViewModel.dispatch(PlayVideo)
            }
            // Id 8 serves as the failure callback in CaptureScreenshotHandler.
            8 -> activity.uploadViewModel.handleError(p1 as Throwable)
            else -> {
                val tag = p1 as HashTag
                activity.uploadViewModel.dispatch(AddHashTag(tag.toEntity()))
            }
        }
    }

    /**
     * When called directly, any id other than 0 to 4 and 6 falls to the last branch and shows
     * thumbnail selection.
     */
    fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val value: UploadAccessType = activity.uploadViewModel.accessType.state.value
                val dialog = AccessTypeDialog()
                // The current access type goes in under AccessTypeKey, and the class's simple name
                // serves as the fragment tag.
                dialog.arguments = bundleOf("AccessTypeKey" to value)
                dialog.show(activity.supportFragmentManager, AccessTypeDialog::class.simpleName)
            }
            1 -> {
                val intent = Intent(activity, UploadBrisaNoActivity::class.java)
                // When modifying, the path comes from the existing feed entity's videoUrl, and
                // otherwise from the upload argument. A null source leaves a null extra.
                if (activity.uploadViewModel.isModifyVideo()) {
                    val entity: FeedEntity? = activity.uploadViewModel.feedEntity()
                    intent.putExtra("VideoPathKey", entity?.videoUrl)
                } else {
                    val argument: UploadArgument? = activity.uploadViewModel.uploadArgument()
                    intent.putExtra("VideoPathKey", argument?.videoPath)
                }
                intent.putExtra("IsModifyVideoKey", activity.uploadViewModel.isModifyVideo())
                // Tagged profiles are passed under TaldeRioKey as their current state value.
                intent.putExtras(bundleOf("TaldeRioKey" to activity.uploadViewModel.taggedProfiles.state.value))
                activity.brisaNoLauncher.launch(intent)
            }
            2 -> {
                // Both switch states are read at click time and passed to StartUpload before the
                // progress dialog opens.
                activity.uploadViewModel.dispatch(
                    StartUpload(activity.binding.firstSwitch.isChecked, activity.binding.secondSwitch.isChecked)
                )
                UploadProgressDialog().show(activity.supportFragmentManager, UploadProgressDialog::class.simpleName)
            }
            3 -> activity.finish()
            4 -> {
                // Thumbnail selection is not available while modifying an existing video
                if (!activity.uploadViewModel.isModifyVideo()) {
                    val binding = activity.binding
                    val selectThumbnail: TextView = binding.tvSelectThumbnail
                    com.bumptech.glide.ViewHelpers.invisible(selectThumbnail)
                    binding.motionLayout.transitionToEnd()
                }
            }
            6 -> TextEditorDialog().show(activity.supportFragmentManager, TextEditorDialog::class.simpleName)
            else -> activity.showThumbnailSelection()
        }
    }
}
