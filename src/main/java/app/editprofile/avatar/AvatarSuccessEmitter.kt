/*
 * Runs as the success step of an avatar upload. It checks that the result is a BaseResult.Success
 * carrying a String, then posts UploadedAvatar with the local uri to the view model.
 */
package app.editprofile.avatar

import android.net.Uri
import io.ixteto.core.data.model.BaseResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AvatarSuccessEmitter(
    private val result: BaseResult<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val viewModel: EditProfileViewModel,
    private val uri: Uri,
) : suspend (CoroutineScope) -> Unit {
    /** The upload collector runs it on the IO dispatcher (withContext). */
    override suspend fun invoke(scope: CoroutineScope) = emit()

    suspend fun emit() {
        // Both casts throw if the result is not a Success or its data is not a non-null String.
        result as BaseResult.Success<*>
        result.data as String
        viewModel.post(
            UploadedAvatar(uri.toString()),
        )
    }
}
