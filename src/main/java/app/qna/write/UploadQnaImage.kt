/*
 * Uploads a picked image for an inquiry. The view model shows loading, the image's file path is
 * resolved from its Uri, and the setting use case sends that path together with the given string.
 * On success resetState runs, which hides loading and sends SuccessPostQna. A failure goes to
 * WriteQnaImageErrorLogger. UploadQnaImage wraps this call as a suspending block that takes a
 * coroutine scope.
 */
package app.qna.write

import io.ixteto.core.data.exception.ResponseException
import app.viewmodel.showLoading
import android.net.Uri
import io.ixteto.core.data.model.doWhenFailureCoroutine
import io.ixteto.core.data.model.doWhenSuccessCoroutine
import timber.log.Timber
import media.getFilePath

internal suspend fun uploadQnaImage(
    writeQnaViewModel: WriteQnaViewModel,
    uriImage: Uri,
    mediaType: String
) {
    writeQnaViewModel.showLoading()
    writeQnaViewModel.settingUseCase.uploadQnaImage(
        mediaType,
        getFilePath(writeQnaViewModel.context, uriImage)
    ).doWhenSuccessCoroutine {
        writeQnaViewModel.resetState()
    }.doWhenFailureCoroutine(WriteQnaImageErrorLogger(writeQnaViewModel, null) as suspend (ResponseException) -> Unit)
}

/** The upload as WriteQnaAttachImage launches it: [uriImage]'s file to [uploadUrl] (the post's answer). */
class UploadQnaImage(
    private val viewModel: WriteQnaViewModel,
    private val uriImage: Uri,
    private val uploadUrl: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, so the upload runs in the coroutine that invokes this block.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = uploadQnaImage(viewModel, uriImage, uploadUrl)
}
