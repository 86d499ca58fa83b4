package listener

import common.QnaItem

/** Hears a tap on an inquiry row (the admin's answer opens or closes). */
fun interface QnaListener {
    fun onItemClick(item: QnaItem)
}
