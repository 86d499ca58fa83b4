/*
 * Horizontal linear layout manager, built without a context, whose overrides turn off scrolling on
 * both axes.
 */
package io.ixteto.util.recyclerview.layoutmanager

import androidx.recyclerview.widget.LinearLayoutManager

class DynamicScrollableLinearLayoutManager protected constructor() :
    LinearLayoutManager(null, 0, false) {
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
