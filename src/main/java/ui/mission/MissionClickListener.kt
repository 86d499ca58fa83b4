package ui.mission

import android.view.View
import com.bumptech.glide.NavigationHelpers
import io.ixteto.ui.fragments.main.benefits.mission.MissionFragment

// action 0 goes back, 1 hands the attendance action to runIfLoggedIn, any other value calls openMain
class MissionClickListener(private val fragment: MissionFragment, private val action: Int) : (View) -> Unit {
    override fun invoke(it: View) {
        when (action) {
            // Goes through the dispatcher so registered back callbacks still run.
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            // Passes an action that opens the attendance screen when invoked.
            1 -> NavigationHelpers.runIfLoggedIn(fragment, null, null, null, null, MissionNavigationAction(fragment, 0), 15)
            else -> NavigationHelpers.openMain(fragment, 11, 2)
        }
    }
}
