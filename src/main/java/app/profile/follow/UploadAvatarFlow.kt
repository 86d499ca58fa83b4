package app.profile.follow

import android.content.Context
import android.net.Uri
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.doWhenFailureCoroutine
import io.ixteto.core.data.model.doWhenSuccessCoroutine
import io.ixteto.data.repo.auth.AuthRepository
import kotlinx.coroutines.flow.FlowCollector
import upload.UriRequestBody
import usecase.FlowUseCase

/**
 * Gets a pre-signed URL, uploads the Uri's content to it, and emits that URL.
 */
class UploadAvatarFlow constructor(
    private val repo: AuthRepository,
    private val context: Context,
): FlowUseCase<Uri, BaseResult<*>>() {
    override suspend fun execute(
        emitter: FlowCollector<BaseResult<*>>,
        params: Uri,
    ) {
        val preSignedUrlRetrofit = repo.getS3UrlForUploadAvatar()
        // A failed URL request is emitted unchanged, and no upload is attempted.
        if (preSignedUrlRetrofit !is BaseResult.Success) {
            emitter.emit(preSignedUrlRetrofit)
            return
        }
        val pathAvatar = UriRequestBody(
            application = context,
            uri = params
        )
        // This assumes a successful URL result always holds a String. Any other type throws
        // ClassCastException.
        val url = preSignedUrlRetrofit.data as String
        repo.uploadAvatar(
            url = url,
            avatar = pathAvatar
        )
            .doWhenSuccessCoroutine {
                emitter.emit(
                    BaseResult.Success(preSignedUrlRetrofit.data as String)
                )
        }.doWhenFailureCoroutine {
            // Upload failures are wrapped as ResponseException before they are emitted.
            emitter.emit(BaseResult.Failure(ResponseException.from(it)))
        }
    }
}
