/*
 * Turns an integer kind into a pixel size read from a dimension resource through the holder's
 * context, and returns it as a no-argument function.
 */
package app.search.pick

import io.ixteto.th.R
import util.AppUtils

/**
 * Supplies a dimension for [SearchResultSpacingDecoration], chosen by [kind].
 */
class DimenProvider(
    private val holder: SearchResultSpacingDecoration,
    private val kind: Int
) : Function0<Int> {
    override fun invoke(): Int = resolveDimen()

    /**
     * Kinds 1 and 3 resolve the same dp16 resource, and any kind outside 0 to 4 falls through to
     * dp24.
     */
    fun resolveDimen(): Int = when (kind) {
        0 -> AppUtils.dimenPx(R.dimen.dp4, holder.context)
        1 -> AppUtils.dimenPx(R.dimen.dp16, holder.context)
        2 -> AppUtils.dimenPx(R.dimen.dp20, holder.context)
        3 -> AppUtils.dimenPx(R.dimen.dp16, holder.context)
        4 -> AppUtils.dimenPx(R.dimen.dp1, holder.context)
        else -> AppUtils.dimenPx(R.dimen.dp24, holder.context)
    }
}
