package ui.mission

import app.viewmodel.showLoading
import app.viewmodel.hideLoading
import app.viewmodel.showError
import app.viewmodel.loading
import app.attendance2.AttendanceListFlow
import app.coroutine2.WatchingTimeCollector
import app.events.request.GetAttendanceData
import app.events.request.GetMissionData
import app.prefs2.AuthLocalRepo
import app.viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import me.DialogEvent
import android.content.Context
import android.content.Intent
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.fragments.main.benefits.attendance.AttendanceActivity
import org.koin.java.KoinJavaComponent

class WeeklyStatsViewModel(
    val getWeeklyWatchingTimeUseCase: WatchingTimeCollector,
    val getWeeklyAttendancesUseCase: AttendanceListFlow,
    val authLocalRepo: AuthLocalRepo
) : BaseViewModel<Any>() {

    val watchingTimeState = MutableStateFlow<Any?>(null)
    val attendanceState = MutableStateFlow<Any?>(null)
    /**
     * Both StateFlows start at null, so the pair (null, null) is emitted at once and again on
     * every change.
     */
    val combinedState = watchingTimeState.combine(attendanceState) { a, b -> a to b }
    var hasLoaded = false

    val weeklyAttendancesUseCase get() = getWeeklyAttendancesUseCase

    /** The loading flags of the screen's loads. */
    val loadingState: Flow<Boolean> get() = loading

    /** The two missions' data, paired for the screen once both have loaded (null until then; ViewModelSuspendLambda kind 3). */
    val missionData get() = watchingTimeState.combine(attendanceState, feed.ViewModelSuspendLambda(this)).map { it as Pair<*, *>? }

    /** Both missions' data are in: the page's loading flag (set at each load's start) is cleared. */
    fun onMissionDataReady() = hideLoading()

    private val dialogEventFlow = MutableSharedFlow<DialogEvent>(extraBufferCapacity = 1)

    /** The load errors that the screen shows. */
    val dialogEvents: SharedFlow<DialogEvent> = dialogEventFlow

    fun setError(message: String) {
        dialogEventFlow.tryEmit(DialogEvent(message))
    }

    /**
     * The screens that the missions' buttons open, for the page to start for their result; coming
     * back reloads the missions' progress.
     */
    private val launchIntents = MutableSharedFlow<Intent>(extraBufferCapacity = 1)
    val launchIntent: SharedFlow<Intent> = launchIntents

    private fun appContext(): Context = KoinJavaComponent.get(Context::class.java)

    /** The attendance mission: the daily attendance check. */
    fun onMissionOneClick() {
        launchIntents.tryEmit(Intent(appContext(), AttendanceActivity::class.java))
    }

    /** The watching mission: the main screen's home feed (navigate value 11), to watch videos. */
    fun onMissionTwoClick() {
        launchIntents.tryEmit(
            Intent(appContext(), MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("navigate_value", 11)
        )
    }

    fun showLoading(show: Boolean) = if (show) showLoading() else hideLoading()

    override suspend fun processIntent(intent: Any) {
        when (intent) {
            // Loader and watching-time collection run in separate coroutines, so neither waits for
            // the other.
            GetMissionData.instance -> {
                viewModelScope.launch {
                    MissionLoader(this@WeeklyStatsViewModel).load()
                }
                viewModelScope.launch {
                    // A failure ends the watching-time flow; only its text reaches setError.
                    val onError: (Throwable) -> Unit = { setError(it.toString()) }
                    getWeeklyWatchingTimeUseCase.execute(Unit)
                        .onStart { showLoading(true) }
                        .catch { onError(it) }
                        .onCompletion { }
                        .collect { result ->
                            if (result is BaseResult.Success<*>) {
                                // Each success runs the update in its own coroutine, so collection
                                // continues without waiting.
                                viewModelScope.launch {
                                    WatchIntervalUpdater(result, this@WeeklyStatsViewModel).update()
                                }
                            }
                        }
                }
            }
            // Unlike GetMissionData, this only runs the loader and leaves watching time untouched.
            GetAttendanceData.instance -> {
                viewModelScope.launch {
                    MissionLoader(this@WeeklyStatsViewModel).load()
                }
            }
        }
    }
}
