/*
 * Supplies a spacing in pixels for GridSpacingDecoration; both index 0 and every other index read
 * R.dimen.dp1.
 */
package grid

import io.ixteto.th.R

class DimenSupplier(

    private val owner: GridSpacingDecoration,
    private val index: Int,

    ) : (() -> Int) {

    override fun invoke(): Int {

        return when (index) {

            // Reads through the owner's context, so it needs a context with resources.
            0 -> owner.context.resources.getDimensionPixelSize(R.dimen.dp1) // horizontalSpacing

            else -> owner.context.resources.getDimensionPixelSize(R.dimen.dp1) // bottomSpacing

        }
    }
}
