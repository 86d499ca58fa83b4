/*
 * Logs a point-screen analytics event through f0_2.trackEvent, then changes the selected tab of
 * the TabsBinding2 layout, with both the event and the tab chosen by actionType. Each click reads
 * profile id, point and level from the activity's appViewModel again, so the logged values are
 * current at click time.
 */
package point.ui

import android.view.View
import app.binding.TabsBinding2 as ActivityPointBinding
import com.bumptech.glide.NavigationHelpers
import io.ixteto.ui.fragments.main.benefits.point.PointActivity
import levelevent.LevelEvent
import lz.f0_2
import pointevent.PointEvent
import store.ProfileStoreImpl
import views.selectTabAt

class PointClickListener(
    private val activity: PointActivity,
    private val binding: ActivityPointBinding,
    private val actionType: Int,
) : View.OnClickListener {
    /**
     * actionType 0 logs the earned-point event and selects tab 0 directly; any other value logs
     * the level event and defers the switch through runIfLoggedIn.
     */
    override fun onClick(p0: View?) {
        when (actionType) {
            0 -> {
                val profileId = activity.appViewModel().profileId()
                val levelWte = activity.appViewModel().levelWte()
                val point = activity.appViewModel().point()
                val event = PointEvent(arrayOf(0), "point_earned_point")
                // The map is typed Any, which takes no nulls, so optional values are added only
                // when present. With levelWte null, the map holds just profile_id and point.
                event.params = buildMap<String, Any> {
                    put("profile_id", profileId)
                    put("point", point)
                    if (levelWte != null) {
                        put("level_wte", levelWte)
                    }
                }
                f0_2.trackEvent(event)
                // The tab is selected directly, with no login check, after the event is sent.
                binding.tabLayout.selectTabAt(0)
            }

            else -> {
                val profileId = activity.appViewModel().profileId()
                val point = activity.appViewModel().point()
                val levelWte = activity.appViewModel().levelWte()
                // Precondition: profileStore must be a ProfileStoreImpl, or the cast throws
                // ClassCastException. A null cachingMyProfile leaves createToEarnType null, so
                // level_cte is left out.
                val cachingMyProfile =
                    (activity.appViewModel().profileStore as ProfileStoreImpl).cachingMyProfile
                val createToEarnType = cachingMyProfile?.createToEarnType
                val event = LevelEvent(arrayOf(0), "point_ixteto_level")
                event.params = buildMap<String, Any> {
                    put("profile_id", profileId)
                    put("page", "benefit_point")
                    put("point_balance", point)
                    if (levelWte != null) {
                        put("level_wte", levelWte)
                    }
                    if (createToEarnType != null) {
                        put("level_cte", createToEarnType)
                    }
                }
                // The event is tracked before runIfLoggedIn is called, whatever that call then
                // does.
                f0_2.trackEvent(event)
                // PointTabSwitcher with switchType 0 selects tab 1 through the tab layout once runIfLoggedIn
                // runs it.
                NavigationHelpers.runIfLoggedIn(activity, action = PointTabSwitcher(binding, 0))
            }
        }


    }
}
