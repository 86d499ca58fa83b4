/*
 * A QnaAction that carries the Type chosen for the question.
 */
package app.qna.action

import io.ixteto.core.data.model.Type

data class SetQnaType(
    val type: Type
) : QnaAction
