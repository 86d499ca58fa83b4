/*
 * Turns the platform's callback-based MeasurementManager calls into suspend functions. Each
 * implemented call suspends with suspendCancellableCoroutine and hands its continuation to a
 * ContinuationReceiver, which the manager receives as its outcome callback. The manager is looked
 * up once from the given Context when the object is built, and the calls that reach the platform
 * share it.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.InputEvent
import androidx.annotation.RequiresApi
import attribution.MeasurementApi
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ContinuationReceiver

@RequiresApi(Build.VERSION_CODES.S)
internal class MeasurementImpl(
    context: Context,
) : MeasurementApi() {

    private val measurementManager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)

    /**
     * Runnable::run as the Executor runs the manager's callback directly on whichever thread
     * delivers it, with no thread switch.
     */
    override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) =
        suspendCancellableCoroutine<Unit> { continuation ->
            measurementManager.registerSource(
                attributionSource,
                inputEvent,
                Runnable::run,
                ContinuationReceiver(continuation)
            )
        }

    override suspend fun registerTrigger(trigger: Uri) =
        suspendCancellableCoroutine<Unit> { continuation ->
            measurementManager.registerTrigger(
                trigger,
                Runnable::run,
                ContinuationReceiver(continuation)
            )
        }

    override suspend fun registerWebSource(webSource: WebSourceParams) {
        suspendCancellableCoroutine<Unit> {
            TODO("Not yet implemented")
        }
    }

    override suspend fun registerWebTrigger(webTrigger: WebTriggerParams) {
        suspendCancellableCoroutine<Unit> {
            TODO("Not yet implemented")
        }
    }

    override suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {
        suspendCancellableCoroutine<Unit> {
            TODO("Not yet implemented")
        }
    }

    /**
     * The coroutine stays suspended until the manager reports the status, and that Int becomes the
     * result.
     */
    override suspend fun getMeasurementApiStatus() =
        suspendCancellableCoroutine<Int> { continuation ->
            measurementManager.getMeasurementApiStatus(
                Runnable::run,
                ContinuationReceiver(continuation)
            )
        }
}
