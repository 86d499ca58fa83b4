package io.ixteto.util.recyclerview.layoutmanager

import androidx.recyclerview.widget.LinearLayoutManager

class PreventScrollLinearLayoutManager(orientation: Int) :
    LinearLayoutManager(orientation) {
    /**
     * Both flags start false, so scrolling is blocked until enabled.
     */
    var verticalScrollEnabled: Boolean = false

    var horizontalScrollEnabled: Boolean = false

    /**
     * A flag can only pass the base answer through, never force true.
     */
    override fun g(): Boolean {
        return verticalScrollEnabled && super.g()
    }

    override fun h(): Boolean {
        return horizontalScrollEnabled && super.h()
    }
}
