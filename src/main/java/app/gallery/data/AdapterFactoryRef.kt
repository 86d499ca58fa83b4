/*
 * Creates a fresh HashTagVideoGridUpdater each time it is invoked.
 */
package app.gallery.data

import ui.videogrid.adapter.HashTagVideoGridUpdater

object AdapterFactoryRef : () -> HashTagVideoGridUpdater {
    override fun invoke() = HashTagVideoGridUpdater()
}
