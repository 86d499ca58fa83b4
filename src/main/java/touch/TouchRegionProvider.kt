package touch

/** A feed item's buttons, as x, y pairs of their centres on screen, where a double tap does not like the video. */
interface TouchRegionProvider {

    fun getTouchRegions(): IntArray
}
