package io.ixteto.lib.scrollview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The layout manager of [IxteToScrollView]: its items in one horizontal row. A paging manager moves
 * the row one item per fling, and [velocityParams] holds the fling settings its owner hands in.
 */
class IxteToScrollLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    var velocityParams: Any? = null

    var isPaging: Boolean = false
}
