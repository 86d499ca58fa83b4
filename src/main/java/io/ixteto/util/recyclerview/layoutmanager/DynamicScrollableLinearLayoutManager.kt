package io.ixteto.util.recyclerview.layoutmanager

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Orientation 0 is horizontal. The constructor is protected, so only subclasses can create one.
 */
class DynamicScrollableLinearLayoutManager protected constructor() :
    LinearLayoutManager(0) {
    /**
     * Both overrides always return false, whatever the adapter holds.
     */
    override fun g(): Boolean {
        return false
    }

    override fun h(): Boolean {
        return false
    }
}
