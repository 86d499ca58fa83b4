package point.ui

import android.view.View
import app.binding.WeeklyMissionScreenBinding
import app.prefs2.AuthLocalRepoImpl
import feed.AppViewModel
import io.ixteto.core.data.model.Profile
import io.ixteto.util.widget.MissionView

/** The point screen's reads of the signed-in user, under the names its click handlers use. */
fun AppViewModel.profileId(): Int = currentUserId()

/** The user's points balance (formatted). */
fun AppViewModel.point(): String = balances.value.orEmpty()

/** The user's watch-to-earn level, when the cached profile has one. */
fun AppViewModel.levelWte(): String? =
    (authLocalRepository as? AuthLocalRepoImpl)?.getCachingMyProfile()?.watchToEarnType?.takeIf { it.isNotEmpty() }

/** The cached signed-in profile's store. */
val AppViewModel.profileStore get() = authLocalRepository

val AuthLocalRepoImpl.cachingMyProfile: Profile? get() = getCachingMyProfile()

/** The point page's two cards (fragment_point). */
val WeeklyMissionScreenBinding.topCardView: MissionView get() = missionTop

val WeeklyMissionScreenBinding.bottomCardView: MissionView get() = missionBottom

/** A card's bottom action (its button), handed the tapped view. */
fun MissionView.setBottomActionClick(action: (View) -> Unit) {
    bottomActionClick = { action(this) }
}
