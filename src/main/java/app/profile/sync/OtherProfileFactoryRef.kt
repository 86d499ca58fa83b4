/*
 * Creates a new HashTagVideoGridUpdater on each call. INSTANCE is one shared factory.
 */
package app.profile.sync

import ui.videogrid.adapter.HashTagVideoGridUpdater

class OtherProfileFactoryRef : () -> Any {
    override fun invoke(): Any {
        return HashTagVideoGridUpdater()
    }

    companion object {
        val INSTANCE = OtherProfileFactoryRef()
    }
}
