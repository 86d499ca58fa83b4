package point.ui

import actions.FragmentAction
import android.view.View
import com.bumptech.glide.L0
import com.bumptech.glide.Z

class PointBottomActionClick(
    private val fragment: PointFragment,
    private val type: Int,
) : (View) -> Unit {
    /**
     * Type 0 calls Z on the fragment; any other type hands FragmentAction 14 to L0.
     */
    override fun invoke(p0: View) {
        when (type) {
            0 -> {

                fragment.Z()
            }

            else -> {

                fragment.L0(
                    action = FragmentAction(fragment, 14)
                )
            }
        }

    }
}
