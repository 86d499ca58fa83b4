package ui.mission

import android.view.View
import app.binding.BaseMissionBinding
import feed.AppViewModel
import io.ixteto.ui.fragments.main.benefits.mission.MissionFragment

/** The mission page's content (its scroll view), under the name its collectors use. */
val BaseMissionBinding.layoutContent: View get() = scrollView

/** The signed-in user's store as the mission page reads it (the app view model). */
fun MissionFragment.getStore(): AppViewModel = getUserRepository()

/** The signed-in user's profile id. */
fun AppViewModel.getStoredValue(): Int = currentUserId()
