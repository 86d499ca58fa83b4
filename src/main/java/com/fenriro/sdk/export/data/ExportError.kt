package com.fenriro.sdk.export.data

import androidx.annotation.StringRes
import com.fenriro.sdk.export.R

/**
 * Why an export ended without a result, with the message shown to the user.
 */
enum class ExportError(@StringRes val messageResId: Int) {
    PREVIEW_ERROR(R.string.preview_error),
    INVALID_LICENSE(R.string.error_not_valid_token),
    EXPORT_RESULT_ERROR(R.string.export_result_error),
    CODEC_ERROR(R.string.export_codec_error),
    INTERNAL_ERROR(R.string.internal_error),
    UNKNOWN_ERROR(R.string.export_unknown_error),
}
