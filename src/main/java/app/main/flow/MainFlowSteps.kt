package app.main.flow

import io.ixteto.core.data.model.StatusData
import io.ixteto.ui.activities.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

// R8's names in the main screen's collectors (MainActivity's and its view model's) for the classes of this package
// that hold those steps; a Java launcher runs in the scope of the lifecycle block that calls it.

/** A status bar state for MainActivity (StatusBarLightCollector's step): StatusDataCollector. */
internal suspend fun StatusBarLightHandler(viewModel: MainFlowViewModel, statusData: StatusData) =
    StatusDataCollector(viewModel)(statusData)

/** The FCM token flow's empty start step (ReadStateCollector): PlaceholderCollector. */
@Suppress("UNCHECKED_CAST")
internal fun <T> StateTransform(arity: Int) = PlaceholderCollector(arity, null) as suspend FlowCollector<T>.() -> Unit

/** The push token upload's empty start step (SearchRequestCollector): PlaceholderCollectorB. */
@Suppress("UNCHECKED_CAST")
internal fun <T> RequestTransform(arity: Int) = PlaceholderCollectorB(arity, null) as suspend FlowCollector<T>.() -> Unit

/** The push token upload's result (SearchRequestCollector): PushFcmEmitter records a failure. */
@Suppress("UNCHECKED_CAST")
internal fun SentCodeEntry() = PushFcmEmitter() as FlowCollector<Any>

/** MainActivityStartupJob, while the screen is started: the effects, the tab requests, the loading requests. */
@Suppress("UNCHECKED_CAST")
internal suspend fun MainActivity.ChannelResultCallbacks() =
    coroutineScope { (MainActivityStartupJob(this@ChannelResultCallbacks, null) as suspend CoroutineScope.() -> Unit)(this) }

/** MainActivityBindJob, while the screen is resumed: the view model's loading state. */
@Suppress("UNCHECKED_CAST")
internal suspend fun MainActivity.MainActivityBindJob() =
    coroutineScope { (MainActivityBindJob(this@MainActivityBindJob, null) as suspend CoroutineScope.() -> Unit)(this) }

/** MainActivityScopeLauncher, while the screen exists: the permission state's observer. */
@Suppress("UNCHECKED_CAST")
internal suspend fun OtherProfileShimmerItem(activity: MainActivity) =
    coroutineScope { (MainActivityScopeLauncher(activity, null) as suspend CoroutineScope.() -> Unit)(this) }

/** The navigator's loading request (NavigationCollector's step): the screen's loading dialog. */
internal fun ClearLoadingJob(activity: MainActivity, loading: Boolean) = activity.showLoading(loading)
