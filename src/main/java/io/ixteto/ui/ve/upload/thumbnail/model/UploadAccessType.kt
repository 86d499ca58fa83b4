package io.ixteto.ui.ve.upload.thumbnail.model

import io.ixteto.th.R

/**
 * Who may see an uploaded video, as the upload screen and its access sheet offer it: everyone,
 * friends, or only the uploader (a feed's view type "NONE").
 */
enum class UploadAccessType(@JvmField val labelResId: Int) {
    ALL(R.string.upload_access_all),
    FRIEND(R.string.upload_access_friend),
    PRIVATE(R.string.upload_access_private),
}
