package app.editprofile.avatar

import android.net.Uri
import io.ixteto.core.data.model.BaseResult

class AvatarSuccessEmitter(
    private val result: BaseResult,
    private val viewModel: EditProfileViewModel,
    private val uri: Uri,
) {
    /**
     * Both casts throw unless the result is a success carrying a String; the emitted avatar is the
     * local uri, not that String.
     */
    suspend fun emit() {
        result as BaseResult.Success
        result.data as String
        viewModel.emit(
            UploadedAvatar(uri.toString()),
        )
    }
}
