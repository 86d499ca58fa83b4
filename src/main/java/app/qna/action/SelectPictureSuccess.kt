/*
 * A QnaAction reporting a picked picture; its uri may be null.
 */
package app.qna.action

import android.net.Uri

data class SelectPictureSuccess(
    val uri: Uri?
) : QnaAction
