/*
 * Non-null data holder for one question record and its admin answer.
 */
package io.ixteto.core.data.model

data class QnA(
  val id: Int,
  val type: String,
  val profileId: Int,
  val content: String,
  val imageUrl: String,
  val registerDateTime: String,
  val adminAnswer: String,
  val adminAnswerDateTime: String
)
