/*
 * Wraps a banner list as one item; toString prints Item(banners=…).
 */
package search.pick

import io.ixteto.core.data.model.Banner

data class BannerItem(
    val banners: List<Banner>
) : BackPressTarget {
    override fun toString(): String = "Item(banners=$banners)"
}
