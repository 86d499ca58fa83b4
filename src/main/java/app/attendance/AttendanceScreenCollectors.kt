package app.attendance

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The attendance reward screen's resumed collectors in the form AttendanceScreenLaunchCoroutine
 * starts them (the screen and an unused continuation): its loading flags, its effects, its error
 * events and the week's attendances that it shows.
 */

class SetLoadingJob(private val screen: AttendanceScreen, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = StateFlowCollector(screen).collect()
}

class AccountAction(private val screen: AttendanceScreen, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ProgressFlowCollector(screen).collect()
}

class DeleteFollowParams(private val screen: AttendanceScreen, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = EventFlowCollector(screen).collect()
}

class ApiQualifier(private val screen: AttendanceScreen, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ConfirmationFlowCollector(screen).collect()
}
