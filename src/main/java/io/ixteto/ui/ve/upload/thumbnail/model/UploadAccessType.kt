package io.ixteto.ui.ve.upload.thumbnail.model

import io.ixteto.th.R

/**
 * Who may watch an uploaded video; [code] is the post's view type as the backend names it and
 * [labelResId] the label the upload screen shows. The access sheet lists them in this order, its
 * second and third options being [OPTION_2] and [OPTION_3].
 */
enum class UploadAccessType(val code: String, @JvmField val labelResId: Int) {
    ALL("ALL", R.string.upload_access_all),
    FRIEND("FRIEND", R.string.upload_access_friend),
    PRIVATE("NONE", R.string.upload_access_private);

    companion object {
        @JvmField
        val OPTION_2 = FRIEND

        @JvmField
        val OPTION_3 = PRIVATE
    }
}
