/*
 * A QnaEvent carrying a single QnaItem for whoever handles QnA events.
 */
package qna

import common.QnaItem

data class ClickQnaData(
    val item: QnaItem
) : QnaEvent
