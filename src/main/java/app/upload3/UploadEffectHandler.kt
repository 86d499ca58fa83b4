/*
 * Receives values from the upload screen's flows and applies them to the activity, choosing how to
 * read each value by the type code fixed at construction. Codes 0 and 2 dispatch upload and
 * thumbnail effects to overloaded handlers, codes 1 and 3 toggle the loading indicator, and any
 * other code treats the value as an editor action. Each branch casts the value, so a collector
 * must pair each flow with the matching code or the cast throws.
 */
package app.upload3

import app.viewmodel.send

import android.view.View
import app.binding.ChatScreenBinding
import app.dialog.DialogFactory
import app.dialog.PositivePalette
import app.editor.action.AddElementText
import app.editor.action.EditorAction as VEMainEffect
import app.thumbnail.PlayButtonVisibility
import app.thumbnail.SelectThumbnailEffect
import app.thumbnail.ThumbnailSelected
import app.upload4.HashTagSelected
import app.upload4.ShowFeedInVoteError
import app.upload4.ShowFeedWinnerError
import app.upload4.UpdateHashTagState
import app.upload4.UpdateHashTagText
import app.upload4.UploadEffect
import io.ixteto.lib.element.EditorType
import io.ixteto.th.R
import io.ixteto.ui.ve.upload.main.UploadActivity
import io.ixteto.ui.ve.upload.main.ivPlay
import io.ixteto.ui.ve.upload.main.rcvHashTag
import kotlinx.coroutines.flow.FlowCollector

class UploadEffectHandler(
    private val activity: UploadActivity,
    private val type: Int
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // Example: UploadLoadingCollector passes code 1, so a true from the loading flow becomes
        // showLoading(true).
        when (type) {

            0 -> handleEffects(value as UploadEffect)
            1 -> activity.showLoading(value as Boolean)
            2 -> handleEffects(value as SelectThumbnailEffect)
            3 -> activity.showLoading(value as Boolean)
            else -> handleMainEffects(value as VEMainEffect)
        }
    }

    private fun handleEffects(uploadEffect: UploadEffect) {
        val binding = activity.getBinding() as ChatScreenBinding
        // UploadEffect values matching no branch below are ignored.
        when (uploadEffect) {

            is UpdateHashTagText -> {
                binding.inputField.run {
                    setText(uploadEffect.text)
                    requestFocus()
                    // Places the cursor after the last character of the new hashtag text.
                    setSelection(uploadEffect.text.length)
                }
            }

            is UpdateHashTagState -> {
                // INVISIBLE keeps the hashtag list's layout space while it is hidden.
                binding.rcvHashTag.visibility =
                    if (uploadEffect.isShow) View.VISIBLE else View.INVISIBLE
            }

            // Matched by equality against the singleton; shows a dismissible dialog with a single
            // OK button.
            ShowFeedInVoteError.INSTANCE -> {
                DialogFactory.create(
                    context = activity,
                    title = activity.getString(R.string.scope_of_disclosure_of_pick_candidate_videos_title),
                    message = activity.getString(R.string.scope_of_disclosure_of_pick_candidate_videos_content),
                    buttonPalette = PositivePalette,
                    positiveId = R.string.ok,
                    cancelable = true
                ).show()
            }

            ShowFeedWinnerError.INSTANCE -> {
                DialogFactory.create(
                    context = activity,
                    title = activity.getString(R.string.pick_delete_popup5),
                    message = activity.getString(R.string.today_pick_1_disclosure_range_content),
                    buttonPalette = PositivePalette,
                    positiveId = R.string.ok,
                    cancelable = true
                ).show()
            }
        }
    }

    private fun handleEffects(thumbnailEffect: SelectThumbnailEffect) {
        when (thumbnailEffect) {

            is ThumbnailSelected -> {
                with(activity) {
                    // Forwards the chosen thumbnail value to the upload view model as a
                    // HashTagSelected action before showing the selection.
                    getUploadViewModel().send(HashTagSelected(thumbnailEffect.value))
                    showThumbnailSelection()
                }
            }

            is PlayButtonVisibility -> {
                (activity.getBinding() as ChatScreenBinding).mediaBinding.ivPlay.visibility =
                    if (thumbnailEffect.value) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    private fun handleMainEffects(editorViewEffect: VEMainEffect) {
        // Only AddElementText is handled: its bitmap is added as a TEXT element under its name
        // tag, and nothing happens when photoEditor is null.
        if (editorViewEffect is AddElementText) activity.photoEditor
            ?.addElement(editorViewEffect.bitmap, editorViewEffect.nameTag, EditorType.TEXT)
    }
}
