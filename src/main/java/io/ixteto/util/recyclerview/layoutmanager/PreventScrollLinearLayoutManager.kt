/*
 * Linear layout manager that scrolls on an axis only when that axis's flag is set and the base
 * class allows that axis for the chosen orientation.
 */
package io.ixteto.util.recyclerview.layoutmanager

import androidx.recyclerview.widget.LinearLayoutManager

class PreventScrollLinearLayoutManager(orientation: Int) :
    LinearLayoutManager(null, orientation, false) {
    /**
     * Both flags start false, so a new instance does not scroll until a caller enables one.
     */
    var verticalScrollEnabled: Boolean = false

    var horizontalScrollEnabled: Boolean = false

    override fun canScrollVertically(): Boolean {
        return verticalScrollEnabled && super.canScrollVertically()
    }

    override fun canScrollHorizontally(): Boolean {
        return horizontalScrollEnabled && super.canScrollHorizontally()
    }
}
