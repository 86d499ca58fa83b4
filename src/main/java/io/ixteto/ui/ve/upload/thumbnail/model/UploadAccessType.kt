package io.ixteto.ui.ve.upload.thumbnail.model

/**
 * Who may watch an uploaded video; [code] is the post's view type as the backend names it. The
 * access sheet lists them in this order, its second and third options being [OPTION_2] and
 * [OPTION_3].
 */
enum class UploadAccessType(val code: String) {
    ALL("ALL"),
    FRIEND("FRIEND"),
    PRIVATE("NONE");

    companion object {
        @JvmField
        val OPTION_2 = FRIEND

        @JvmField
        val OPTION_3 = PRIVATE
    }
}
