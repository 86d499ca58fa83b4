/*
 * Mode 0 returns a copy of the given item whose isExpand is the opposite of the clicked item's
 * flag. Any other mode returns whether the two ids match.
 */
package app.qna.ui

import common.QnaItem

class QnaItemMapper(
    qnaItem: QnaItem, int: Int,
) : Function1<QnaItem, Any> {

    private val item: QnaItem = qnaItem
    private val mode: Int = int

    override fun invoke(p1: QnaItem): Any {
        return when (mode) {
            0 -> (QnaItem(p1.id, p1.qna, !this.item.isExpand))
            else -> ((p1.id == this.item.id))
        }
    }
}
