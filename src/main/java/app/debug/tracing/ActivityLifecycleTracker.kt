/*
 * Logs every activity's lifecycle steps through Timber and keeps shared counters and flags in the
 * companion object, which the callbacks update as activities are created, resumed and destroyed.
 * When an activity is created, the tracker also attaches a FragmentLifecycleTracker to it, so
 * fragment events reach the same log. A resume can also run a navigation request stored earlier in
 * pendingNavigation and pendingMessage.
 */
package app.debug.tracing

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.NavigationHelpers
import timber.log.Timber
import app.actions.AuthHost
import app.feed.ui.Navigator as OtherProfileListener
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.ve.camera.main.VECameraActivity

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
	/**
	 * The companion fields are shared by all tracker instances and can be read or set from outside
	 * this class.
	 */
	companion object {
		/**
		 * Set in onActivityCreated and cleared in onActivityDestroyed. Start, stop, pause and
		 * resume do not change them.
		 */
		var isMainActivityVisible = false
		var isCameraActivityVisible = false
		/**
		 * Read and reset only in onActivityResumed, by the first resumed activity that is an
		 * AuthHost.
		 */
		var pendingNavigation = false
		var pendingMessage: String? = null
		/** The activities created and not yet destroyed (navigation.entryCount). */
		var openScreens = 0
	}

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		// Paired with the decrement in onActivityDestroyed. When an activity is recreated, one
		// destroy and one create leave the count unchanged.
		openScreens++
		Timber.apply {
			// Timber.tag sets a tag for the next log call only, so each tag must come right before
			// its d call.
			tag("DEBUG_SCREEN")
			d(activity.javaClass.kotlin.simpleName.toString())
			tag("DEBUG_ACTIVITY")
			d("${activity.javaClass.kotlin.simpleName} --> onCreate")
		}

		// Регистрируем слушатель для отслеживания жизненного цикла фрагментов (если Activity является SupportActivity)
		if (activity is FragmentActivity) {
			activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
				FragmentLifecycleTracker(),  // Callback для отслеживания событий фрагментов
				true            // Отслеживать рекурсивно
			)

		}
		if (activity is MainActivity) isMainActivityVisible = true
		if (activity is VECameraActivity) isCameraActivityVisible = true
	}

	override fun onActivityStarted(activity: Activity) {
		Timber.tag("DEBUG_ACTIVITY")
		Timber.d("${activity.javaClass.kotlin.simpleName} --> onStart")
	}

	override fun onActivityResumed(activity: Activity) {
		Timber.tag("DEBUG_ACTIVITY")
		Timber.d("${activity.javaClass.kotlin.simpleName} --> onResume")
		// The request is used once. For example, with pendingNavigation true and pendingMessage
		// "hi", the first AuthHost to resume passes "hi" on, and then both fields are cleared. If
		// runIfLoggedIn throws, the fields stay set.
		if (pendingNavigation && activity is AuthHost) {
			NavigationHelpers.runIfLoggedIn(activity as OtherProfileListener, null, null, pendingMessage, null, ReturnUnitLambda.instance, 11)
			pendingNavigation = false
			pendingMessage = null
		}
	}

	override fun onActivityPaused(activity: Activity) {
		Timber.tag("DEBUG_ACTIVITY")
		Timber.d("${activity.javaClass.kotlin.simpleName} --> onPause")
	}

	override fun onActivityStopped(activity: Activity) {
		Timber.tag("DEBUG_ACTIVITY")
		Timber.d("${activity.javaClass.kotlin.simpleName} --> onStop")
	}

	override fun onActivityDestroyed(activity: Activity) {
		openScreens--
		Timber.tag("DEBUG_ACTIVITY")
		Timber.d("${activity.javaClass.kotlin.simpleName} --> onDestroy")
		if (activity is MainActivity) isMainActivityVisible = false
		if (activity is VECameraActivity) isCameraActivityVisible = false
	}

	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
		Timber.tag("DEBUG_ACTIVITY")
		Timber.d("${activity.javaClass.kotlin.simpleName} --> onSaveInstanceState")

	}

}
