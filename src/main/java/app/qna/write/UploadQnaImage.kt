package app.qna.write

import app.viewmodel.showLoading
import android.net.Uri
import io.ixteto.core.data.model.doWhenFailureCoroutine
import io.ixteto.core.data.model.doWhenSuccessCoroutine
import logging.AppLogger
import media.getFilePath

/**
 * Uploads the picked image after a question post; loading stays visible on failure because only
 * the log runs then.
 */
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
        // Resets view-model state only on success.
        writeQnaViewModel.resetState()
    }.doWhenFailureCoroutine {
        AppLogger.log(
            it
        )
    }
}
