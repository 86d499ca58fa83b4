package app.upload3

import app.binding.ChatScreenBinding
import io.ixteto.ui.ve.upload.main.UploadActivity
import app.viewmodel.loading
import screen.VideoPreviewViewModel

// The upload screen's members under the getter names that the package's handlers call.

internal fun UploadActivity.getBinding(): ChatScreenBinding = binding

internal fun UploadActivity.getEditorViewModel(): VideoPreviewViewModel = editorViewModel

internal fun UploadActivity.getMaxTagCount(): Int = maxTagCount

/** The preview's length (ms) and the frame strip's width (px) that a drag along it maps onto. */
internal fun VideoPreviewViewModel.getDurationMs(): Long = durationMs

internal fun VideoPreviewViewModel.getDurationValue(): Int = totalThumbnailWidth()

/** The preview's loading flags (showLoading, hideLoading), which the screen's status collector shows as the progress. */
internal val VideoPreviewViewModel.statusFlow get() = loading

/** The view model whose element effects (AddElementText) the screen's photo editor adds: the preview's. */
internal val UploadActivity.accessViewModel: VideoPreviewViewModel get() = editorViewModel

internal val VideoPreviewViewModel.accessFlow get() = elementEffects

/** The friends tagged in the post, as the screen's tag label follows them (ProfileStateCollector). */
internal val UploadRepository.profileFlow get() = friendTags

/** The tag label's step: one friend's nickname, or how many friends are tagged (UploadNicknameCoroutine). */
@Suppress("UNCHECKED_CAST", "FunctionName")
internal fun ProfileEventHandler(activity: UploadActivity): suspend (List<io.ixteto.core.data.model.Profile>) -> Unit =
    UploadNicknameCoroutine(activity, null) as suspend (List<io.ixteto.core.data.model.Profile>) -> Unit
