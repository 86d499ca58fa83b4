/*
 * A QnaAction carrying the content and page strings to post.
 */
package app.qna.action

data class PostQnaData(
    val content: String,
    val page: String
) : QnaAction
