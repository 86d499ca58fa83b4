/*
 * Wraps a Profile as a grid cell; toString prints it under the name Item.
 */
package ui.videogrid.adapter

import io.ixteto.core.data.model.Profile

data class ProfileItem(val profile: Profile) : ProfileGridItem {
    override fun toString() = "Item(profile=$profile)"
}
