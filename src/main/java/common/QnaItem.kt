/*
 * Wraps a QnA with an id and an isExpand flag; equality compares all three.
 */
package common

import io.ixteto.core.data.model.QnA

data class QnaItem(
    override val id: String,
    val qna: QnA,
    val isExpand: Boolean
) : CommonCallback
