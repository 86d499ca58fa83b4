package qnawriteintent

import app.qna.action.SelectPictureSuccess

/** The picked image becomes the inquiry's attachment. */
typealias SetAttachment = SelectPictureSuccess

/** The attachment is dropped. */
val RemoveAttachment = SelectPictureSuccess(null)
