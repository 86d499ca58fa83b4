/*
 * Click listener for the point screen's card actions, with its branch fixed by type when it is
 * built. PointFragment gives type 0 to the top card and type 1 to the bottom card.
 */
package point.ui

import actions.FragmentAction
import android.view.View
import com.bumptech.glide.NavigationHelpers

class PointBottomActionClick(
    private val fragment: PointFragment,
    private val type: Int,
) : (View) -> Unit {
    /**
     * Type 0 opens the attendance check; any other type hands FragmentAction 14 to runIfLoggedIn.
     */
    override fun invoke(p0: View) {
        when (type) {
            0 -> {

                NavigationHelpers.openAttendance(fragment)
            }

            else -> {

                NavigationHelpers.runIfLoggedIn(
                    fragment, action = FragmentAction(fragment, 14)
                )
            }
        }

    }
}
