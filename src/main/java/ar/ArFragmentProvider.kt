/*
 * Builds the sheet's lazy values from a code: 0 gives the adapter, 1 the spacing in pixels, 2 the
 * decoration, and any other code the item size.
 */
package ar

import decoration.SpaceDecorationFactory
import io.ixteto.th.R
import io.ixteto.util.recyclerview.model.HorizontalSpaceType
import search.pick.ClickListener
import util.DimenUtils

class ArFragmentProvider(val fragment: ArBottomSheetFragment, val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when(type) {
            0 -> ArAdapter(ClickListener(fragment, 17))
            1 -> DimenUtils.getDimenPx(R.dimen.dp15, fragment.requireContext())
            // Reading spacing here builds type 1 first if it isn't built yet, and like the other
            // dimension types that needs an attached fragment.
            2 -> SpaceDecorationFactory.create(fragment.spacing, HorizontalSpaceType.ALL)
            else -> DimenUtils.getDimenPx(R.dimen.ve_camera_ar_item_size, fragment.requireContext())
        }
    }
}
